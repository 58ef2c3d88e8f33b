/*
 * Wraps a fixed category name in an rx Func1 so that each ShowSpecials item mapped through it is
 * passed, with that name, to ShowSpecialsPresenter.mapName and replaced by the result.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.showspecial.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ShowSpecials;

final class ShowSpecialNameMapper implements rx.functions.Func1 {
    private final String categoryName;

    private ShowSpecialNameMapper(String categoryName) {
        this.categoryName = categoryName;
    }

    public static rx.functions.Func1 create(String categoryName) {
        return new ShowSpecialNameMapper( categoryName);
    }

    @Override
    public Object call(Object showSpecial) {
        return ShowSpecialsPresenter.mapName(this.categoryName, (ShowSpecials) showSpecial);
    }
}
