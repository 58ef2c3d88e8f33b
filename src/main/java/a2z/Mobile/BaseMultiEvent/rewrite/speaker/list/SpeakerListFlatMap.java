/*
 * Singleton flatMap step used while building the speaker query: it splits the emitted list of
 * builders into single items so each can be built into a speaker.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import java.util.List;

import rx.Observable;

final class SpeakerListFlatMap implements rx.functions.Func1 {

    private static final SpeakerListFlatMap instance = new SpeakerListFlatMap();

    private SpeakerListFlatMap() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object input) { return Observable.from((List) input); }
}
