/*
 * Shared Rx error callback for the peer URL request that only prints the throwable's stack trace
 * and reports it nowhere else.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import rx.functions.Action1;

final class PrintErrorAction implements Action1<Throwable> {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
