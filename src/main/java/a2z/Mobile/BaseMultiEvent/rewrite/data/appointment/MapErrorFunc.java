/*
 * Stateless singleton Func1 that takes a Throwable and returns expoPlanError's result, the shape
 * Rx error-mapping operators such as onErrorReturn expect.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Passes a Throwable to BoothRepository.expoPlanError.
 */
final class MapErrorFunc implements rx.functions.Func1 {

	private static final MapErrorFunc INSTANCE = new MapErrorFunc();

	private MapErrorFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object error) {
		return BoothRepository.expoPlanError((Throwable) error);
	}
}
