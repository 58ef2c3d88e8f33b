package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the photo booth and ads XML documents with the platform DOM parser; elements are found by
 * tag name, and a missing element reads as null.
 */
final class XmlNodes {

    private XmlNodes() {
    }

    /**
     * Parses a whole document and returns its root element.
     */
    static Element parse(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            Document document = factory.newDocumentBuilder().parse(in);
            return document.getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Malformed XML", e);
        }
    }

    /**
     * The direct children of the element with this tag name, in document order.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        if (parent == null) {
            return result;
        }
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            // The default factory is not namespace-aware, so the node name is the tag as written
            // and a prefixed tag such as x:Photo does not match.
            if (node.getNodeType() == Node.ELEMENT_NODE && tag.equals(node.getNodeName())) {
                result.add((Element) node);
            }
        }
        return result;
    }

    /**
     * The first matching direct child, or null; a null parent also gives null.
     */
    static Element child(Element parent, String tag) {
        List<Element> found = children(parent, tag);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The trimmed text of the first child with this tag name, or null without one.
     */
    static String text(Element parent, String tag) {
        Element element = child(parent, tag);
        // getTextContent joins the text of all descendants; an empty element gives an empty
        // string, not null.
        return element == null ? null : element.getTextContent().trim();
    }
}
