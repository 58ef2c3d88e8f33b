/*
 * Maps a value in an Rx chain to a freshly read Booth. The incoming value is ignored, and the
 * presenter reloads the booth it was created with, looked up by its id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.product.detail;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

final class BoothLookupFunc
        implements rx.functions.Func1 {
    private final Booth booth;
    private final ProductDetailPresenterImpl presenter;
    
    private BoothLookupFunc(ProductDetailPresenterImpl presenter, Booth booth) {
        this.presenter = presenter;
        this.booth = booth;
    }
    
    public static rx.functions.Func1 create(ProductDetailPresenterImpl presenter, Booth booth) {
        return new BoothLookupFunc(presenter, booth);
    }
    
    @Override
    public Object call(Object object) {
        // This runs a blocking query on whatever thread the chain is on when the value arrives.
        return this.presenter.loadBooth(this.booth.getBoothId());
    }
}
