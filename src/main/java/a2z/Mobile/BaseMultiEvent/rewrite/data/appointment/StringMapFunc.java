package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Maps a String through BoothRepository.access$3600.
 */
final class StringMapFunc implements rx.b.e {

	private static final StringMapFunc INSTANCE = new StringMapFunc();

	private StringMapFunc() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object connection) {
		return BoothRepository.access$3600((String) connection);
	}
}
