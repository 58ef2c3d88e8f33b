/*
 * Adapts a ShowSpecialsPresenter to an rx Action1: each value it receives is cast to Throwable and
 * forwarded, with the held presenter, to the static ShowSpecialsPresenter.showError.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

final class ShowSpecialsErrorConsumer implements rx.functions.Action1 {
    private final ShowSpecialsPresenter presenter;

    private ShowSpecialsErrorConsumer(ShowSpecialsPresenter showSpecialsPresenter) {
        this.presenter = showSpecialsPresenter;
    }

    public static rx.functions.Action1 create(ShowSpecialsPresenter showSpecialsPresenter) {
        return new ShowSpecialsErrorConsumer(showSpecialsPresenter);
    }

    @Override
    public void call(Object error) {
        ShowSpecialsPresenter.showError(this.presenter, (Throwable) error);
    }
}
