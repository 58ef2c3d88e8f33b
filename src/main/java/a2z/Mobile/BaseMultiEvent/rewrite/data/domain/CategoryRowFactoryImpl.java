/*
 * Holds one shared factory that turns the values read from a category cursor row into
 * CategoryRowImpl objects; callers reach it only through getInstance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class CategoryRowFactoryImpl implements ExhibitorCategoryModel.CategoryRowFactory<ExhibitorCategoryModel.CategoryRow> {
    private final static CategoryRowFactoryImpl instance = new CategoryRowFactoryImpl();

    public static ExhibitorCategoryModel.CategoryRowFactory getInstance() {
        return instance;
    }

    private CategoryRowFactoryImpl() { } // Prevent inadvertent instantiation by using static factory methods.

    @Override
    public ExhibitorCategoryModel.CategoryRow createCategoryRow(long id, String prodCatName, String subProdCatName, Integer subProdCatId, String exhibitorName, Integer boothId, String boothLabel, long exhibitorCount) {
        return new CategoryRowImpl(id, prodCatName, subProdCatName, subProdCatId, exhibitorName, boothId, boothLabel, exhibitorCount);
    }
}
