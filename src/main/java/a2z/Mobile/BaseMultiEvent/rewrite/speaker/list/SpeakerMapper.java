/*
 * Singleton map step that calls build() on each SessionSpeaker.Builder from the speaker query,
 * turning cursor-mapped builders into finished speakers.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

final class SpeakerMapper implements rx.functions.Func1 {

    private static final SpeakerMapper instance = new SpeakerMapper();

    private SpeakerMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object input) { return ((SessionSpeaker.Builder) input).build(); }
}
