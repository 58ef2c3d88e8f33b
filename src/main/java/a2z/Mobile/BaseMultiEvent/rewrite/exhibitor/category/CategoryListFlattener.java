package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;

import java.util.List;

import rx.f_2;

final class CategoryListFlattener implements rx.b.e {
    private static final CategoryListFlattener INSTANCE = new CategoryListFlattener();
    private CategoryListFlattener() {}

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object listItems) {
        List<ExhibitorCategory.Builder> items = (List<ExhibitorCategory.Builder>) listItems;
        return f_2.a((Iterable) items);
    }
}
