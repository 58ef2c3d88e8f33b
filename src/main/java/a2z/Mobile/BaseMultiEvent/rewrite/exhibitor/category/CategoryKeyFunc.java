/*
 * Stateless mapping step that turns each ExhibitorCategory.Builder read from the category query
 * into a finished ExhibitorCategory. One shared instance serves every query chain.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

final class CategoryKeyFunc implements rx.functions.Func1 {
    private static final CategoryKeyFunc INSTANCE = new CategoryKeyFunc();

    private CategoryKeyFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object item) {
        return ((ExhibitorCategory.Builder) item).build();
    }
}
