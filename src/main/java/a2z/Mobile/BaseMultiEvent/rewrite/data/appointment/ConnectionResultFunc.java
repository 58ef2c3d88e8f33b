/*
 * Held as one shared stateless instance that Rx chains reuse in map. Each emitted response is cast
 * to A2zRootWrapper, and resultOf's return value is emitted in its place.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.appointment;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

/**
 * Unwraps an A2zRootWrapper through BoothRepository.resultOf.
 */
final class ConnectionResultFunc implements rx.functions.Func1 {

	private static final ConnectionResultFunc INSTANCE = new ConnectionResultFunc();

	private ConnectionResultFunc() {
	}

	public static rx.functions.Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object root) {
		return BoothRepository.resultOf((A2zRootWrapper) root);
	}
}
