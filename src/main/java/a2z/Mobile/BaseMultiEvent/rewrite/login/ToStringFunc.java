/*
 * Stateless single-instance mapper that turns each emitted CharSequence, such as live field text,
 * into a String snapshot.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

final class ToStringFunc implements rx.functions.Func1 {
	private static final ToStringFunc INSTANCE = new ToStringFunc();

	private ToStringFunc() {}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object o) {
		return ((CharSequence) o).toString();
	}
}
