/*
 * Declares the read-only shape of an exhibitor-category record and a factory that builds one from
 * eleven values, so code reading rows can create records without naming a concrete class.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Model of an exhibitor with one of its product categories, all columns as text but the id.
 */
public interface ExhibitorModel {

    interface ExhibitorCategory {
        Integer getExhibitorId();

        String getProdCatId();

        String getProdCatName();

        String getSubProdCatName();

        String getSubProdCatId();

        String getExhibitorName();

        String getBoothId();

        String getBoothLabel();

        String getExhibitorImage();

        String getExhibitorUrl();

        String getExhibitorType();
    }

    /**
     * The parameter order matches the getter order of ExhibitorCategory, from exhibitorId through
     * exhibitorType.
     */
    interface ExhibitorFactory {
        ExhibitorCategory create(Integer exhibitorId, String prodCatId, String prodCatName, String subProdCatName,
                                 String subProdCatId, String exhibitorName, String boothId, String boothLabel,
                                 String exhibitorImage, String exhibitorUrl, String exhibitorType);
    }

    interface ExhibitorCreator {
    }
}
