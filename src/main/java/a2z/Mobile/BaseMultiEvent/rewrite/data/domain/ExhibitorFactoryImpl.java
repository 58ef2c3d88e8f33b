/*
 * Supplies one shared ExhibitorFactory whose create passes its eleven arguments, in the same
 * order, to a new ExhibitorCategoryImpl; the private constructor leaves instance() as the only way
 * to reach it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class ExhibitorFactoryImpl implements ExhibitorModel.ExhibitorFactory {

    private static final ExhibitorFactoryImpl INSTANCE = new ExhibitorFactoryImpl();

    private ExhibitorFactoryImpl() {
    }

    public static ExhibitorModel.ExhibitorFactory instance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new object; no argument is checked, so null values go straight into the
     * constructor.
     */
    @Override
    public ExhibitorModel.ExhibitorCategory create(Integer exhibitorId, String prodCatId, String prodCatName, String subProdCatName, String subProdCatId,
            String exhibitorName, String boothId, String boothLabel, String exhibitorImage, String exhibitorUrl,
            String exhibitorType) {
        return new ExhibitorCategoryImpl(
                exhibitorId,
                prodCatId,
                prodCatName,
                subProdCatName,
                subProdCatId,
                exhibitorName,
                boothId,
                boothLabel,
                exhibitorImage,
                exhibitorUrl,
                exhibitorType
        );
    }
}
