package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import java.util.List;

import rx.f_2;

/**
 * Turns one emitted speaker list into a stream of single items.
 */
final class SpeakerListFlatMap implements rx.b.e {

    private static final SpeakerListFlatMap instance = new SpeakerListFlatMap();

    private SpeakerListFlatMap() {

    }

    /**
     * Stateless, so one shared instance is used.
     */
    public static rx.b.e getInstance() {
        return instance;
    }

    @Override
    public Object a(Object input) { return f_2.a((Iterable) (List) input); }
}
