/*
 * Plugs XML parsing into Retrofit. For three response types it returns a converter that parses the
 * body with XmlNodes and hands the root element to that type's fromXml.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import org.w3c.dom.Element;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter of the photo booth service's XML responses: the ads document, the photo booth
 * settings and the thumbnail list. Other types are left to the next converter.
 */
final class XmlConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Types are compared by identity, so only the exact classes match; a generic type such as
        // a list of ThumbnailList falls through.
        if (type == A2zXMLRootAdNode.class) {
            return new Converter<ResponseBody, A2zXMLRootAdNode>() {
                @Override
                public A2zXMLRootAdNode convert(ResponseBody value) throws IOException {
                    return A2zXMLRootAdNode.fromXml(read(value));
                }
            };
        } else if (type == A2zXMLRootNode.class) {
            return new Converter<ResponseBody, A2zXMLRootNode>() {
                @Override
                public A2zXMLRootNode convert(ResponseBody value) throws IOException {
                    return A2zXMLRootNode.fromXml(read(value));
                }
            };
        } else if (type == ThumbnailList.class) {
            return new Converter<ResponseBody, ThumbnailList>() {
                @Override
                public ThumbnailList convert(ResponseBody value) throws IOException {
                    return ThumbnailList.fromXml(read(value));
                }
            };
        }
        // Returning null tells Retrofit this factory cannot handle the type, so Retrofit asks the
        // next registered factory.
        return null;
    }

    /**
     * The body is closed in finally, even when parsing throws. Malformed XML surfaces as an
     * IOException from XmlNodes.parse.
     */
    private static Element read(ResponseBody body) throws IOException {
        try {
            return XmlNodes.parse(body.byteStream());
        } finally {
            body.close();
        }
    }
}
