package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * One photo of the photo booth's thumbnail list.
 */
public class PhotoItem {
    /**
     * Filled from the Photo's Url element; null when that element is missing.
     */
    public String Url;
}
