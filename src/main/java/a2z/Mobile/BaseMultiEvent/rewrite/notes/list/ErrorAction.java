/*
 * Action1 bound to one NotesListPresenter. It casts each error from a stream to Throwable and
 * passes it to that presenter's onLoadError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.notes.list;

final class ErrorAction implements rx.functions.Action1 {

    private final NotesListPresenter presenter;

    private ErrorAction(NotesListPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(NotesListPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onLoadError((Throwable) o);
    }
}
