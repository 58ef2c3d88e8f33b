/*
 * Stateless shared Func1 that casts each value to Booth and returns what
 * NotesListPresenter.metadataNotesToArrayList builds from it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothNotesFunc implements rx.functions.Func1 {

    private static final BoothNotesFunc INSTANCE = new BoothNotesFunc();

    private BoothNotesFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A value that is not a Booth fails here with ClassCastException.
        return NotesListPresenter.metadataNotesToArrayList((Booth) o);
    }
}
