/*
 * Forwards each editor action, with its view, action id and key event, to
 * LoginAdapter.onNextAction for the stored adapter. The returned boolean tells the TextView
 * whether the action was handled.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class NextEditorListener implements TextView.OnEditorActionListener {
	private final LoginAdapter adapter;

	private NextEditorListener(LoginAdapter adapter) {
		this.adapter = adapter;
	}

	public static TextView.OnEditorActionListener create(LoginAdapter adapter) {
		return new NextEditorListener(adapter);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return LoginAdapter.onNextAction(adapter, v, actionId, event);
	}
}
