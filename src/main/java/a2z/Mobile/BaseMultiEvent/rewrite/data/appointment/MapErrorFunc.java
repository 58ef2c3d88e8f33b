package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Passes a Throwable to BoothRepository.access$3300.
 */
final class MapErrorFunc implements rx.b.e {

	private static final MapErrorFunc INSTANCE = new MapErrorFunc();

	private MapErrorFunc() {
	}

	public static rx.b.e getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object error) {
		return BoothRepository.access$3300((Throwable) error);
	}
}
