/*
 * Stateless rx Func1 that turns each SessionSpeaker.Builder it receives into a built
 * SessionSpeaker; instance hands back the same shared object every time because nothing is kept
 * per call.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

final class SpeakerIdMapper implements rx.functions.Func1 {
    private static final SpeakerIdMapper INSTANCE = new SpeakerIdMapper();

    private SpeakerIdMapper() {}

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object builder) {
        return ((SessionSpeaker.Builder)builder).build();
    }
}
