package a2z.Mobile.BaseMultiEvent.rewrite.product.list;

final class LoadProductsErrorAction implements rx.b.b_2 {
    private static final LoadProductsErrorAction INSTANCE = new LoadProductsErrorAction();

    private LoadProductsErrorAction() {
    }

    public static rx.b.b_2 getInstance() {
        return INSTANCE;
    }

    /**
     * A load error is only printed, so the loading indicator stays on.
     */
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
