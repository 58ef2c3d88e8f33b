package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileContract.SpeakerProfilePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileContract.SpeakerProfileView;

import android.os.Bundle;

import com.squareup.c.d;

import rx.h.e;
import rx.m;
import rx.schedulers.Schedulers;

/**
 * Shows a speaker either straight from a passed parcelable or by looking it up by id.
 */
public class SpeakerProfilePresenterImpl implements SpeakerProfilePresenter {

    private SpeakerProfileView view;
    private m subscriptions = e.a();
    private final com.squareup.b.b_2 dataSource;

    public SpeakerProfilePresenterImpl(com.squareup.b.b_2 dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onLoadFinished(SpeakerProfileView view, Bundle params) {
        this.view = view;
        // A passed speaker is preferred over a database lookup; with neither key nothing is shown.
        if (params.containsKey("speaker")) {
            SessionSpeaker sessionSpeaker = (SessionSpeaker) params.getParcelable("speaker");
            this.view.showSpeaker(sessionSpeaker);
        } else if (params.containsKey("speakerid")) {
            //Attempt to load speaker from db
            SessionSpeaker sessionSpeaker = loadSpeaker(params.getInt("speakerid"));
            this.view.showSpeaker(sessionSpeaker);
        }
    }

    @Override
    public void onLoadStarted() {
        // Drops the view reference so the presenter does not hold the activity.
        view = null;
    }

    @Override
    public void onLoadReset() {

    }

    /**
     * Blocks the caller until the database query gives its first result, even though the query
     * itself is set up to run on the io scheduler.
     */
    private SessionSpeaker loadSpeaker(int speakerId) {
        d query = SessionSpeaker.factory.selectById(speakerId);
        return (SessionSpeaker) dataSource.a("SessionSpeaker", query.a, query.b)
                .a(SessionSpeaker.builderCursorMapper)
                .f(SpeakerIdMapper.instance())
                .b(1)
                .b(Schedulers.io())
                .k()
                .a();
    }
}
