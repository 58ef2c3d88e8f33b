/*
 * Keeps one media library row as immutable fields and returns them unchanged through the
 * MediaLibraryRow getters; the class does no conversion or checking of its own.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * One media library row as the media cursor mapper reads it.
 */
final class MediaLibraryRowImpl implements MediaLibraryModel.MediaLibraryRow {
    /**
     * Boxed, so it may be null. coId and boothId are primitive ints that always carry a value, so
     * a caller cannot pass null for those two.
     */
    private final Integer id;
    private final int coId;
    private final int boothId;
    private final String externalAssetId;
    private final String externalAssetType;
    private final String title;
    private final String dateAdded;
    private final String exhibitorName;
    private final String boothLabel;

    /**
     * Stores nine arguments in order. The six trailing Strings must be passed in exactly this
     * order, since a swap between them still compiles.
     */
    MediaLibraryRowImpl(Integer id, int coId, int boothId, String externalAssetId, String externalAssetType, String title, String dateAdded, String exhibitorName, String boothLabel) {
        this.id = id;
        this.coId = coId;
        this.boothId = boothId;
        this.externalAssetId = externalAssetId;
        this.externalAssetType = externalAssetType;
        this.title = title;
        this.dateAdded = dateAdded;
        this.exhibitorName = exhibitorName;
        this.boothLabel = boothLabel;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public int getCoId() {
        return coId;
    }

    @Override
    public int getBoothId() {
        return boothId;
    }

    @Override
    public String getExternalAssetId() {
        return externalAssetId;
    }

    @Override
    public String getExternalAssetType() {
        return externalAssetType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDateAdded() {
        return dateAdded;
    }

    @Override
    public String getExhibitorName() {
        return exhibitorName;
    }

    @Override
    public String getBoothLabel() {
        return boothLabel;
    }
}
