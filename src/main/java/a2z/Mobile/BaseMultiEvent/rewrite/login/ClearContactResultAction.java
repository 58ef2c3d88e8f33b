/*
 * Success handler of the clear-contact chain. It removes the contact name, id and email keys, then
 * tells the view, if one is attached, that the contact is cleared.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import android.content.SharedPreferences;

final class ClearContactResultAction implements rx.functions.Action1 {
	private final ClearContactPresenter presenter;

	private ClearContactResultAction(ClearContactPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(ClearContactPresenter presenter) {
		return new ClearContactResultAction(presenter);
	}

	@Override
	public void call(Object o) {
		SharedPreferences.Editor editor = presenter.contactPreferences.edit();
		editor.remove("contact_name");
		editor.remove("contact_id");
		editor.remove("contact_email");
		// apply updates the preferences in memory at once and writes them to disk in the
		// background.
		editor.apply();

		if (presenter.view != null) {
			presenter.view.showContactCleared();
		}
	}
}
