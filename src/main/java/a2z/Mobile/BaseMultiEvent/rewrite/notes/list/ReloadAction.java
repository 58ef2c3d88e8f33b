package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

/**
 * Holds one presenter, so every run of this action reloads that same presenter instance.
 */
final class ReloadAction implements rx.b.a_2 {

    private final NotesListPresenter presenter;

    private ReloadAction(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.b.a_2 create(NotesListPresenter presenter) {
        return new ReloadAction(presenter);
    }

    @Override
    public void a() {
        presenter.reload();
    }
}
