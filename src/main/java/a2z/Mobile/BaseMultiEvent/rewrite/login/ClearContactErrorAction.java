/*
 * Error handler for the clear-contact chain. It prints the Throwable's stack trace, then reports
 * the failure only if a view is attached.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class ClearContactErrorAction implements rx.functions.Action1 {
	private final ClearContactPresenter presenter;

	private ClearContactErrorAction(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(ClearContactPresenter presenter) {
		return new ClearContactErrorAction(presenter);
	}

	@Override
	public void call(Object o) {
		((Throwable) o).printStackTrace();
		if (presenter.view != null) {
			presenter.view.showContactError();
		}
	}
}
