package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

final class CategoryKeyFunc implements rx.b.e {
    private static final CategoryKeyFunc INSTANCE = new CategoryKeyFunc();

    private CategoryKeyFunc() {}

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    /**
     * Builds one category from the builder made from a database row.
     */
    @Override public Object a(Object item) {
        return ((ExhibitorCategory.Builder) item).build();
    }
}
