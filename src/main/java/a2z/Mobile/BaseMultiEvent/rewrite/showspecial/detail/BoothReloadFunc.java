package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Ignores the incoming row count and reloads the booth by id so the view gets the value actually
 * stored.
 */
final class BoothReloadFunc implements rx.functions.Func1<Integer, Booth> {

    private final ShowSpecialDetailPresenter presenter;
    private final Booth booth;

    private BoothReloadFunc(ShowSpecialDetailPresenter presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }

    public static rx.functions.Func1<Integer, Booth> create(ShowSpecialDetailPresenter presenter, Booth booth) {
        return new BoothReloadFunc(presenter, booth);
    }

    @Override
    public Booth call(Integer rows) {
        return presenter.loadBooth(booth.getBoothId());
    }

}
