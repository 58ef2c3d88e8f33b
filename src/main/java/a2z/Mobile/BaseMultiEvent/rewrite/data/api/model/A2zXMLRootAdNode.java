package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;

/**
 * The ads document of an event:
 * {@code <a2zRootNode><EventData><AdRefreshTime/><AdRotateTime/><Ad>...</Ad>...</EventData></a2zRootNode>}.
 */
public class A2zXMLRootAdNode {
    /**
     * Null until fromXml sets it.
     */
    private EventData eventData;

    /**
     * The converter that reads this document, and the other photo booth service XML, from a
     * response body.
     */
    public static Converter.Factory converterFactory() {
        // Returns a new factory on each call; register it on the Retrofit builder that calls the
        // XML services.
        return new XmlConverterFactory();
    }

    /**
     * Only code in this package builds nodes from XML.
     */
    static A2zXMLRootAdNode fromXml(Element root) {
        A2zXMLRootAdNode node = new A2zXMLRootAdNode();
        node.eventData = EventData.fromXml(XmlNodes.child(root, "EventData"));
        return node;
    }

    public EventData getEventData() {
        return eventData;
    }

    /**
     * The ad settings of the event (times in seconds, as text) and its ads.
     */
    public static class EventData {
        private String adRefreshTime;
        private String adRotateTime;
        /**
         * Starts empty, so an EventData without Ad elements has an empty list, never null.
         */
        private List<Ad> adList = new ArrayList<>();

        static EventData fromXml(Element element) {
            EventData data = new EventData();
            // Kept as text from the document; callers parse the seconds themselves.
            data.adRefreshTime = XmlNodes.text(element, "AdRefreshTime");
            data.adRotateTime = XmlNodes.text(element, "AdRotateTime");
            // Ads keep the order they have in the document.
            for (Element ad : XmlNodes.children(element, "Ad")) {
                data.adList.add(Ad.fromXml(ad));
            }
            return data;
        }

        public String getAdRefreshTime() {
            return adRefreshTime;
        }

        public String getAdRotateTime() {
            return adRotateTime;
        }

        public List<Ad> getAdList() {
            return adList;
        }
    }

    /**
     * One banner: {@code <Ad><BannerID/><BoothID/><AdURL/><DefaultURL/></Ad>}. A booth id opens
     * the exhibitor, otherwise the ad URL opens in a web page; DefaultURL is the banner image.
     */
    public static class Ad {
        private String bannerId;
        private String boothId;
        private String adUrl;
        private String defaultUrl;

        static Ad fromXml(Element element) {
            Ad ad = new Ad();
            ad.bannerId = XmlNodes.text(element, "BannerID");
            ad.boothId = XmlNodes.text(element, "BoothID");
            ad.adUrl = XmlNodes.text(element, "AdURL");
            ad.defaultUrl = XmlNodes.text(element, "DefaultURL");
            return ad;
        }

        public String getBannerID() {
            return bannerId;
        }

        public String getBoothID() {
            return boothId;
        }

        public String getAdURL() {
            return adUrl;
        }

        public String getDefaultUrl() {
            return defaultUrl;
        }
    }
}
