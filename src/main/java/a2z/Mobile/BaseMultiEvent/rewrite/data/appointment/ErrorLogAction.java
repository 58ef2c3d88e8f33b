package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

/**
 * Passes an error to BoothRepository.access$3800 for handling.
 */
final class ErrorLogAction implements rx.b.b_2 {

	private static final ErrorLogAction INSTANCE = new ErrorLogAction();

	private ErrorLogAction() {
	}

	public static rx.b.b_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object error) {
		BoothRepository.access$3800((Throwable) error);
	}
}
