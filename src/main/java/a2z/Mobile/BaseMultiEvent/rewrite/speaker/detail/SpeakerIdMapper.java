package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

/**
 * Stateless, so a single shared instance turns each cursor-built builder into a SessionSpeaker.
 */
final class SpeakerIdMapper implements rx.b.e {
    private static final SpeakerIdMapper INSTANCE = new SpeakerIdMapper();

    private SpeakerIdMapper() {}

    public static rx.b.e instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object builder) {
        return ((SessionSpeaker.Builder)builder).build();
    }
}
