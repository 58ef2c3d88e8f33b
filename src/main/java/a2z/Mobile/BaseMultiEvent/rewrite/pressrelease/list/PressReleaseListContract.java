package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.ItemLoadListener;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;
import a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.PressReleaseSortField;

import java.util.List;

/**
 * Contract between the press release list screen and {@link PressReleaseListPresenter}.
 */
public interface PressReleaseListContract {

    /**
     * The list screen; a null query in showItems means the unfiltered list.
     */
    interface View extends BundleSource {

        void setLoading(boolean loading);

        void showItems(List<PressRelease> items, String query);

        void setSortMode(PressReleaseSortField sortMode);

        void showError();
    }

    /**
     * Loads, sorts and searches the press releases; attachView, detach and release come from
     * ItemLoadListener.
     */
    interface Presenter extends ItemLoadListener<View> {

        void load(boolean forceRefresh);

        void setSortMode(PressReleaseSortField sortMode);

        PressReleaseSortField getSortMode();

        void search(String query);
    }
}
