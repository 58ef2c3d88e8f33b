/*
 * Action0 that holds one NotesListPresenter and calls its reload each time it runs, so it can go
 * wherever a no-argument callback is expected.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

final class ReloadAction implements rx.functions.Action0 {

    private final NotesListPresenter presenter;

    private ReloadAction(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 create(NotesListPresenter presenter) {
        return new ReloadAction(presenter);
    }

    @Override
    public void call() {
        presenter.reload();
    }
}
