/*
 * Pairs the speaker detail view, which supplies a bundle and accepts a speaker to display, with a
 * presenter that is an ItemLoadListener typed to that view.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

public interface SpeakerProfileContract {
    interface SpeakerProfileView extends BundleSource {
        void showSpeaker(SessionSpeaker sessionSpeaker);
    }

    interface SpeakerProfilePresenter extends ItemLoadListener<SpeakerProfileView> { }
}
