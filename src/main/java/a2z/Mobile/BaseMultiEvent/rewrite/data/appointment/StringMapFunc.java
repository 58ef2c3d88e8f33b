/*
 * Stateless shared singleton for map steps. The emitted object is cast to String, so other types
 * throw, and isChanged's return value takes its place.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Maps a String through BoothRepository.isChanged.
 */
final class StringMapFunc implements rx.functions.Func1 {

	private static final StringMapFunc INSTANCE = new StringMapFunc();

	private StringMapFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object connection) {
		return BoothRepository.isChanged((String) connection);
	}
}
