/*
 * Success handler for a speaker search: it gets the filtered list on the main thread, hides the
 * loading indicator and passes the matches to the presenter's current view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

final class ShowSearchResultsAction implements rx.functions.Action1 {

    private final SpeakerListPresenterImpl presenter;

    private ShowSearchResultsAction(SpeakerListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SpeakerListPresenterImpl presenter) {
        return new ShowSearchResultsAction(presenter);
    }

    @Override
    public void call(Object input) { call((List<SessionSpeaker>) input); }

    /**
     * An empty list goes to showSpeakers like any other, so a search with no matches still reaches
     * the view.
     */
    public void call(List<SessionSpeaker> speakers) {
        presenter.view.setLoading(false);
        presenter.view.showSpeakers(speakers);
    }
}
