/*
 * Supplies a single shared ExhibitorCategoryFactory whose create builds a new
 * AutoValue_ExhibitorCategory from the eight category fields in the order received; getInstance
 * returns it untyped, so callers get a raw factory.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class ExhibitorCategoryFactoryInstance implements ExhibitorCategoryModel.ExhibitorCategoryFactory<ExhibitorCategoryModel> {
    private final static ExhibitorCategoryFactoryInstance instance = new ExhibitorCategoryFactoryInstance();

    public static ExhibitorCategoryModel.ExhibitorCategoryFactory getInstance() {
        return instance;
    }

    private ExhibitorCategoryFactoryInstance() { } // Prevent inadvertent instantiation by using static factory methods.

    @Override
    public ExhibitorCategoryModel create(Integer prodCatId, String prodCatName, String subProdCatName, Integer subProdCatId,
                                     String exhibitorName, Integer boothId, String boothLabel, Integer exhibitorCount) {
        // The nullable Integer fields are passed as given, so a null id or count reaches the
        // constructor unchanged.
        return new AutoValue_ExhibitorCategory(prodCatId, prodCatName, subProdCatName, subProdCatId, exhibitorName, boothId,
                boothLabel, exhibitorCount);
    }
}
