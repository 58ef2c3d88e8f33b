/*
 * Shared stateless Func1 that casts each value to PersonalNote and returns the result of
 * NotesListPresenter.metadataNotesToArrayList for it, so a stream can map personal notes to note
 * lists.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PersonalNote;

final class PersonalNoteFunc implements rx.functions.Func1 {

    private static final PersonalNoteFunc INSTANCE = new PersonalNoteFunc();

    private PersonalNoteFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return NotesListPresenter.metadataNotesToArrayList((PersonalNote) o);
    }
}
