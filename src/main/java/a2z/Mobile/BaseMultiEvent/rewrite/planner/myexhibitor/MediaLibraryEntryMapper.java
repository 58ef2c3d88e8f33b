package a2z.Mobile.BaseMultiEvent.rewrite.planner.myexhibitor;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibraryModel;

/**
 * Supplies the map key for each MediaLibrary row: its booth id. The cast to
 * MediaLibraryModel.MediaLibraryRow throws if the builder is not that type.
 */
final class MediaLibraryEntryMapper implements rx.functions.Func1 {
    private static final MediaLibraryEntryMapper INSTANCE = new MediaLibraryEntryMapper();

    private MediaLibraryEntryMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object entry) {
        return ((MediaLibraryModel.MediaLibraryRow) (MediaLibrary.Builder) entry).getBoothId();
    }
}
