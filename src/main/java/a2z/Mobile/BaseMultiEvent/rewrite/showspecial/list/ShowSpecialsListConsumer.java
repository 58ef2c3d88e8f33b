/*
 * Adapts a presenter and a category name to an rx Action1 that forwards each list it receives,
 * with both held values, to the static ShowSpecialsPresenter.showSpecials.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import java.util.List;

final class ShowSpecialsListConsumer implements rx.functions.Action1 {
    private final ShowSpecialsPresenter presenter;
    private final String categoryName;

    private ShowSpecialsListConsumer(ShowSpecialsPresenter showSpecialsPresenter, String categoryName) {
        this.presenter = showSpecialsPresenter;
        this.categoryName = categoryName;
    }

    public static rx.functions.Action1 create(ShowSpecialsPresenter showSpecialsPresenter, String categoryName) {
        return new ShowSpecialsListConsumer(showSpecialsPresenter, categoryName);
    }

    @Override
    public void call(Object showSpecials) {
        // The raw cast means a value that is not a List fails here with a ClassCastException;
        // element types are not checked at this point.
        ShowSpecialsPresenter.showSpecials(this.presenter, this.categoryName, (List) showSpecials);
    }
}
