package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import java.util.List;

/**
 * Defines the two sides of the speaker list screen: a view that can display speakers, toggle
 * loading and show an error, and a presenter that receives loader callbacks and runs searches.
 */
public interface SpeakerListContract {

  interface SpeakerListView extends BundleSource {

    void showSpeakers(List<SessionSpeaker> speakerList);

    void setLoading(boolean loading);

    void showError();
  }

  interface SpeakerListPresenter extends ItemLoadListener<SpeakerListView> {

    void search(String searchTerm);
  }
}
