/*
 * Builds each track builder into a Track for a stream map step; instance() returns one shared
 * object, since it holds no state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.track;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Track;

import rx.functions.Func1;

final class TrackToId implements Func1<Track.Builder, Track> {
    private static final TrackToId INSTANCE = new TrackToId();

    private TrackToId() {
    }

    public static Func1<Track.Builder, Track> instance() {
        return INSTANCE;
    }

    @Override
    public Track call(Track.Builder builder) {
        return builder.build();
    }
}
