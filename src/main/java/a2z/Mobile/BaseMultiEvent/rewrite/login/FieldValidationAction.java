/*
 * Runs on each combined emission from SignUpPresenter.observeInputs and only ever clears errors.
 * Each non-empty field at index 0 to 4 has its error cleared, while an empty field keeps any error
 * that signUp set.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import android.text.TextUtils;

final class FieldValidationAction implements rx.functions.Action1 {
	private final SignUpPresenter presenter;

	private FieldValidationAction(SignUpPresenter presenter) {
		this.presenter = presenter;
	}

	public static rx.functions.Action1 create(SignUpPresenter presenter) {
		return new FieldValidationAction(presenter);
	}

	@Override
	public void call(Object o) {
		String[] result = (String[]) o;
		if (presenter.view != null) {
			// isEmpty checks only for null or zero length, so a field of spaces still clears its
			// error.
			if(!TextUtils.isEmpty(result[0])){
				presenter.view.clearFirstNameError();
			}
			if(!TextUtils.isEmpty(result[1])) {
				presenter.view.clearLastNameError();
			}
			if(!TextUtils.isEmpty(result[2])) {
				presenter.view.clearEmailError();
			}
			if(!TextUtils.isEmpty(result[3])) {
				presenter.view.clearPasswordError();
			}
			if(!TextUtils.isEmpty(result[4])) {
				presenter.view.clearConfirmPasswordError();
			}
		}

	}
}
