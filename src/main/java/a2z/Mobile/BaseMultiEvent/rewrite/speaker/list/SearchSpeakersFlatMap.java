/*
 * Stateless singleton flatMap step for speaker searches: it turns one emitted List into an
 * Observable of its elements, so each speaker can be filtered on its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import java.util.List;

import rx.Observable;

final class SearchSpeakersFlatMap implements rx.functions.Func1 {

    private static final SearchSpeakersFlatMap instance = new SearchSpeakersFlatMap();

    private SearchSpeakersFlatMap() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object input) { return Observable.from((List) input); }
}
