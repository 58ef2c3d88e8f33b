/*
 * Presents one speaker. onLoadFinished stores the view, then either shows the speaker parcel from
 * the params directly or looks the speaker up by id in the event database and shows it if one is
 * found. onLoadStarted drops the view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileContract.SpeakerProfilePresenter;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail.SpeakerProfileContract.SpeakerProfileView;

import android.os.Bundle;

import com.squareup.sqldelight.SqlDelightStatement;

import rx.subscriptions.Subscriptions;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SpeakerProfilePresenterImpl implements SpeakerProfilePresenter {

    private SpeakerProfileView view;
    private Subscription subscriptions = Subscriptions.empty();
    private final com.squareup.sqlbrite.BriteDatabase database;

    public SpeakerProfilePresenterImpl(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }

    @Override
    public void onLoadFinished(SpeakerProfileView view, Bundle params) {
        this.view = view;
        // The parcel takes priority over the id; params with neither key show nothing.
        if (params.containsKey("speaker")) {
            SessionSpeaker sessionSpeaker = (SessionSpeaker) params.getParcelable("speaker");
            this.view.showSpeaker(sessionSpeaker);
        } else if (params.containsKey("speakerid")) {
            //Attempt to load speaker from db
            SessionSpeaker sessionSpeaker = loadSpeaker(params.getInt("speakerid"));
            if (sessionSpeaker != null) {
                this.view.showSpeaker(sessionSpeaker);
            }
        }
    }

    @Override
    public void onLoadStarted() {
        // Drops the view reference; a later onLoadFinished supplies it again.
        view = null;
    }

    @Override
    public void onLoadReset() {

    }

    /**
     * Blocks the caller until the database query gives its first result, even though the query
     * itself is set up to run on the io scheduler; null when no row matches.
     */
    private SessionSpeaker loadSpeaker(int speakerId) {
        // The query text and its bound arguments come from the generated factory for the given id.
        SqlDelightStatement query = SessionSpeaker.factory.selectById(speakerId);
        // The sqlbrite query watches the SessionSpeaker table and emits again on changes, so
        // take(1) is what lets the blocking call finish. A missing row maps to null, the filter
        // drops it, and firstOrDefault then returns null.
        return (SessionSpeaker) database.createQuery("SessionSpeaker", query.statement, query.args)
                .mapToOneOrDefault(SessionSpeaker.builderCursorMapper, null)
                .take(1)
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object row) {
                        // Keeps only rows that produced a builder.
                        return row != null;
                    }
                })
                .map(SpeakerIdMapper.instance())
                .subscribeOn(Schedulers.io())
                .toBlocking()
                .firstOrDefault(null);
    }
}
