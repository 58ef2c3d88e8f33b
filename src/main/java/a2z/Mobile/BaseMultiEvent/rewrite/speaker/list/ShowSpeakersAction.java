/*
 * Success handler for the full speaker load: it turns off the loading indicator that loadSpeakers
 * switched on and passes the whole list to the presenter's current view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

final class ShowSpeakersAction implements rx.functions.Action1 {

    private final SpeakerListPresenterImpl presenter;

    private ShowSpeakersAction(SpeakerListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SpeakerListPresenterImpl presenter) {
        return new ShowSpeakersAction(presenter);
    }

    @Override
    public void call(Object input) { call((List<SessionSpeaker>) input); }

    /**
     * Loading is turned off before the list is shown, and both calls go through presenter.view as
     * it is at delivery time.
     */
    public void call(List<SessionSpeaker> speakers) {
        presenter.view.setLoading(false);
        presenter.view.showSpeakers(speakers);
    }
}
