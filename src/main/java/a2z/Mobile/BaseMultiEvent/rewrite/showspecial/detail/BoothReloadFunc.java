package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Ignores the incoming flag and reloads the booth by id so the view gets the value actually
 * stored.
 */
final class BoothReloadFunc implements rx.functions.Func1<Boolean, Booth> {

    private final ShowSpecialDetailPresenter presenter;
    private final Booth booth;

    private BoothReloadFunc(ShowSpecialDetailPresenter presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }

    public static rx.functions.Func1<Boolean, Booth> create(ShowSpecialDetailPresenter presenter, Booth booth) {
        return new BoothReloadFunc(presenter, booth);
    }

    @Override
    public Booth call(Boolean aBoolean) {
        return presenter.loadBooth(booth.getBoothId());
    }

}
