/*
 * Reads the photo booth thumbnail XML into a list of photo URLs, one per Photo element, in
 * document order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo booth's thumbnail list: {@code <ThumbnailList><Photo><Url/></Photo>...</ThumbnailList>}.
 */
public class ThumbnailList {
    public List<PhotoItem> photos = new ArrayList<>();

    static ThumbnailList fromXml(Element root) {
        ThumbnailList list = new ThumbnailList();
        // Only direct Photo children count. A Photo without a Url element still adds an item, with
        // a null Url.
        for (Element photo : XmlNodes.children(root, "Photo")) {
            PhotoItem item = new PhotoItem();
            item.Url = XmlNodes.text(photo, "Url");
            list.photos.add(item);
        }
        return list;
    }
}
