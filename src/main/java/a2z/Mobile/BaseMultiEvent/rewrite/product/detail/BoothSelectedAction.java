/*
 * Final step of a booth favorite change. Given the reloaded booth, it shows the booth and the
 * message chosen at creation on the presenter's view, then syncs the favorite to the expo through
 * the booth repository.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.appointment.BoothRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothSelectedAction
        implements rx.functions.Action1 {
    private final int messageId;
    private final ProductDetailPresenterImpl presenter;

    private BoothSelectedAction(ProductDetailPresenterImpl presenter, int messageId) {
        this.presenter = presenter;
        this.messageId = messageId;
    }

    public static rx.functions.Action1 create(ProductDetailPresenterImpl presenter, int messageId) {
        return new BoothSelectedAction(presenter, messageId);
    }

    @Override
    public void call(Object object) {
        Booth booth = (Booth) object;
        presenter.view.showBooth(booth);
        presenter.view.showMessage(messageId);

        // The sync uses the presenter's database and both preference stores, and runs only after
        // the view has been updated.
        BoothRepository.getInstance().syncFavoriteToExpo(presenter.database, presenter.preferences, presenter.secondaryPreferences, booth);

    }
}
