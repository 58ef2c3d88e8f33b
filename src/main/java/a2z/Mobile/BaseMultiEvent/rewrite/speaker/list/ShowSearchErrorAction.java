/*
 * Error handler for speaker searches, with the same effect as the load error handler: print the
 * stack trace, then show the view's error state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

final class ShowSearchErrorAction implements rx.functions.Action1 {

    private final SpeakerListPresenterImpl presenter;

    private ShowSearchErrorAction(SpeakerListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(SpeakerListPresenterImpl presenter) {
        return new ShowSearchErrorAction(presenter);
    }

    @Override
    public void call(Object input) { call((Throwable) input); }

    /**
     * The untyped call above casts its argument to Throwable and lands here; any input that is not
     * a Throwable fails there with ClassCastException.
     */
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.showError();
    }
}
