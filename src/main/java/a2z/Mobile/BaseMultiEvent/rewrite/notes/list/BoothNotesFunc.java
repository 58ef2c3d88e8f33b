package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Stateless shared instance that maps a Booth to the list built by metadataNotesToArrayList. Any
 * input that is not a Booth throws ClassCastException.
 */
final class BoothNotesFunc implements rx.b.e {

    private static final BoothNotesFunc INSTANCE = new BoothNotesFunc();

    private BoothNotesFunc() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return NotesListPresenter.metadataNotesToArrayList((Booth) o);
    }
}
