/*
 * Turns the photo booth settings XML into a small object tree. The converter hands the root
 * element to fromXml, which walks down through ChirpePhotoBooth and SquareImages and reads each
 * text through XmlNodes. A missing element anywhere along the way reads as null instead of
 * failing.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.w3c.dom.Element;

/**
 * The photo booth settings document:
 * {@code <a2zRootNode><ChirpePhotoBooth><SquareImages><SquareImage><URL/></SquareImage></SquareImages>
 * <CaptionHashtag/></ChirpePhotoBooth></a2zRootNode>}.
 */
public class A2zXMLRootNode {
    private ChirpePhotoBooth chirpePhotoBooth;

    /**
     * A missing ChirpePhotoBooth element passes null down the chain. The XmlNodes lookups accept a
     * null parent, so the objects are still built and their texts come out null.
     */
    static A2zXMLRootNode fromXml(Element root) {
        A2zXMLRootNode node = new A2zXMLRootNode();
        node.chirpePhotoBooth = ChirpePhotoBooth.fromXml(XmlNodes.child(root, "ChirpePhotoBooth"));
        return node;
    }

    public ChirpePhotoBooth getChirpePhotoBooth() {
        return chirpePhotoBooth;
    }

    /**
     * The frame image and the hashtag put under each photo's caption.
     */
    public static class ChirpePhotoBooth {
        public SquareImages squareImages;
        public CaptionHashtag captionHashtag;

        static ChirpePhotoBooth fromXml(Element element) {
            ChirpePhotoBooth booth = new ChirpePhotoBooth();
            booth.squareImages = SquareImages.fromXml(XmlNodes.child(element, "SquareImages"));
            booth.captionHashtag = new CaptionHashtag();
            booth.captionHashtag.text = XmlNodes.text(element, "CaptionHashtag");
            return booth;
        }
    }

    public static class SquareImages {
        private SquareImage squareImage;

        static SquareImages fromXml(Element element) {
            SquareImages images = new SquareImages();
            images.squareImage = new SquareImage();
            // Only the first SquareImage child is read. Its URL text is trimmed, so whitespace and
            // newlines around it in the document are dropped.
            images.squareImage.url = XmlNodes.text(XmlNodes.child(element, "SquareImage"), "URL");
            return images;
        }

        public SquareImage getSquareImage() {
            return squareImage;
        }
    }

    public static class SquareImage {
        private String url;

        public String getURL() {
            return url;
        }
    }

    public static class CaptionHashtag {
        public String text;
    }
}
