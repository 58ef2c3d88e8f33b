/*
 * Stateless combiner shared as one instance. It turns the latest five sign-up field texts into a
 * String array in the fixed order first name, last name, email, password, confirm password, which
 * FieldValidationAction reads by index.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class CombineFieldsFunc implements rx.functions.Func5 {
	private static final CombineFieldsFunc INSTANCE = new CombineFieldsFunc();

	private CombineFieldsFunc() {}

	public static rx.functions.Func5 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object firstName, Object lastName, Object email, Object password, Object confirmPassword) {
		String[] results = new String[5];
		results[0] = ((CharSequence) firstName).toString();
		results[1] = ((CharSequence) lastName).toString();
		results[2] = ((CharSequence) email).toString();
		results[3] = ((CharSequence) password).toString();
		results[4] = ((CharSequence) confirmPassword).toString();
		return results;
	}
}
