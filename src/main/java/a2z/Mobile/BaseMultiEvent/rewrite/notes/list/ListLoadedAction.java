/*
 * Action1 bound to one NotesListPresenter. It hands each emitted value, cast to a raw List, to
 * that presenter's onNotesLoaded, and a value that is not a List throws ClassCastException.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

import java.util.List;

final class ListLoadedAction implements rx.functions.Action1 {

    private final NotesListPresenter presenter;

    private ListLoadedAction(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(NotesListPresenter presenter) {
        return new ListLoadedAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onNotesLoaded((List) o);
    }
}
