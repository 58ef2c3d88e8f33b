package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.base.loader.BundleSource;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NoteItem;

import java.util.List;

/**
 * The view side of {@link NotesListPresenter}.
 */
public interface NotesListContract {

    /**
     * The My Notes screen: booth notes first, then session notes.
     */
    interface View extends BundleSource {

        /**
         * Receives the whole list at once: booth notes first, then session notes.
         */
        void showNotes(List<NoteItem> notes);

        /**
         * Called when either query fails.
         */
        void showError();
    }
}
