package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import java.util.List;

import rx.f_2;

/**
 * Splits the speaker list into single speakers so each one can be filtered.
 */
final class SearchSpeakersFlatMap implements rx.b.e {

    private static final SearchSpeakersFlatMap instance = new SearchSpeakersFlatMap();

    private SearchSpeakersFlatMap() {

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
