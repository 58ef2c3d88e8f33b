/*
 * Stateless singleton map step that finishes each emitted Booth.Builder through buildPair and
 * emits the result; any other input fails the cast.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothIdMapFunc implements rx.functions.Func1 {

	private static final BoothIdMapFunc INSTANCE = new BoothIdMapFunc();

	private BoothIdMapFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object builder) {
		return ((Booth.Builder) builder).buildPair();
	}
}
