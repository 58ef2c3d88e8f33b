package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

/**
 * Ignores its input and reloads the booth by id so the view sees the stored favourite state.
 */
final class BoothLookupFunc
        implements rx.b.e {
    private final Booth booth;
    private final ProductDetailPresenterImpl presenter;
    
    private BoothLookupFunc(ProductDetailPresenterImpl presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }
    
    public static rx.b.e create(ProductDetailPresenterImpl presenter, Booth booth) {
        return new BoothLookupFunc(presenter, booth);
    }
    
    @Override
    public Object a(Object object) {
        return this.presenter.loadBooth(this.booth.a());
    }
}
