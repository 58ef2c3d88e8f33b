/*
 * Error handler for the full speaker load: it prints the stack trace and asks the presenter's
 * current view to show its error state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

final class ShowErrorAction implements rx.functions.Action1 {

    private final SpeakerListPresenterImpl presenter;

    private ShowErrorAction(SpeakerListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SpeakerListPresenterImpl presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) { call((Throwable) throwable); }

    /**
     * Reads presenter.view when the error arrives, not when the action is built, so it reaches
     * whichever view is attached at that moment.
     */
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showError();
    }
}
