/*
 * Extracts the leaderboard URL string from the API wrapper's rootNode.result.value; shared as one
 * instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.web.p2p;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;

import rx.functions.Func1;

final class LeaderboardUrlMapper implements Func1<A2zRootWrapper, String> {

    private static final LeaderboardUrlMapper INSTANCE = new LeaderboardUrlMapper();

    private LeaderboardUrlMapper() {
    }

    public static Func1<A2zRootWrapper, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(A2zRootWrapper wrapper) {
        // If the value isn't a String the cast throws, and the Rx map routes that to the
        // subscriber's error callback.
        return (String) wrapper.rootNode.result.value;
    }
}
