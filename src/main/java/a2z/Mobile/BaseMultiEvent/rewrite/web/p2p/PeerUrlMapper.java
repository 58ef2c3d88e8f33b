/*
 * Extracts the peer-connect URL string from the API wrapper's rootNode.result.value, just as
 * LeaderboardUrlMapper does, as one shared instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.functions.Func1;

final class PeerUrlMapper implements Func1<A2zRootWrapper, String> {

    private static final PeerUrlMapper INSTANCE = new PeerUrlMapper();

    private PeerUrlMapper() {
    }

    public static Func1<A2zRootWrapper, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(A2zRootWrapper wrapper) {
        return (String) wrapper.rootNode.result.value;
    }
}
