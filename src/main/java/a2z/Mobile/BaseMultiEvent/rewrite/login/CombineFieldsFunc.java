package a2z.Mobile.BaseMultiEvent.rewrite.login;

/**
 * Stateless, so one shared instance is enough. Turns the five latest field values into a String
 * array in the same order as the parameters.
 */
final class CombineFieldsFunc implements rx.functions.Func5 {
	private static final CombineFieldsFunc INSTANCE = new CombineFieldsFunc();

	private CombineFieldsFunc() {}

	public static rx.functions.Func5 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o, Object o2, Object o3, Object o4, Object o5) {
		String[] results = new String[5];
		results[0] = ((CharSequence) o).toString();
		results[1] = ((CharSequence) o2).toString();
		results[2] = ((CharSequence) o3).toString();
		results[3] = ((CharSequence) o4).toString();
		results[4] = ((CharSequence) o5).toString();
		return results;
	}
}
