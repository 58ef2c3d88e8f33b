/*
 * Runs on the main thread as the last step of ShowSpecialDetailPresenter.setFavorite. It shows the
 * reloaded booth, then the message chosen there, then syncs the favorite change through
 * BoothRepository.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothUpdateAction implements rx.functions.Action1<Booth> {

    private final ShowSpecialDetailPresenter presenter;
    /**
     * Holds a localization id, not a list position: setFavorite passes 6479 or 6481.
     */
    private final int position;

    private BoothUpdateAction(ShowSpecialDetailPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static rx.functions.Action1<Booth> create(ShowSpecialDetailPresenter presenter, int position) {
        return new BoothUpdateAction(presenter, position);
    }

    @Override
    public void call(Booth booth) {
        presenter.view.showBooth(booth);
        presenter.view.showMessage(position);
        BoothRepository.getInstance().syncFavoriteToExpo(presenter.database, presenter.userPrefs, presenter.sessionPrefs, booth);
    }

}
