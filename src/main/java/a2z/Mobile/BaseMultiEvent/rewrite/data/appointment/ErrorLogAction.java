/*
 * Shared stateless Action1 that fits a subscribe error callback. The argument must be a Throwable,
 * and nothing is returned to the chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Passes an error to BoothRepository.logSyncError for handling.
 */
final class ErrorLogAction implements rx.functions.Action1 {

	private static final ErrorLogAction INSTANCE = new ErrorLogAction();

	private ErrorLogAction() {
	}

	public static rx.functions.Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object error) {
		BoothRepository.logSyncError((Throwable) error);
	}
}
