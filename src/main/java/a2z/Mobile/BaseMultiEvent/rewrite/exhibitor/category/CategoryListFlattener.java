/*
 * Stateless flatMap step that turns the list of category builders from one query result into an
 * Observable emitting each builder in list order. This lets the chain build them one at a time and
 * gather them again with toList.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

import rx.Observable;

final class CategoryListFlattener implements rx.functions.Func1 {
    private static final CategoryListFlattener INSTANCE = new CategoryListFlattener();
    private CategoryListFlattener() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object listItems) {
        List<ExhibitorCategory.Builder> items = (List<ExhibitorCategory.Builder>) listItems;
        return Observable.from(items);
    }
}
