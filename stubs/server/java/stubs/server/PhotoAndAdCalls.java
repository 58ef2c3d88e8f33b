// Stand-in for the photo-booth service and the ads host.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Response;

/**
 * Photo-booth settings and thumbnails (XML), photo uploads and e-mails, and the ads list of an
 * event (XML, data/ads/&lt;id&gt;.xml, else data/ads/default.xml).
 *
 * <pre>
 * settings:   &lt;a2zRootNode&gt;&lt;ChirpePhotoBooth&gt;&lt;SquareImages&gt;&lt;SquareImage&gt;&lt;URL&gt;..&lt;/URL&gt;&lt;/SquareImage&gt;&lt;/SquareImages&gt;
 *             &lt;CaptionHashtag&gt;..&lt;/CaptionHashtag&gt;&lt;/ChirpePhotoBooth&gt;&lt;/a2zRootNode&gt;
 * thumbnails: &lt;ThumbnailList&gt;&lt;Photo&gt;&lt;Url&gt;..&lt;/Url&gt;&lt;/Photo&gt;...&lt;/ThumbnailList&gt;
 * upload:     text "fbId:&lt;fb id&gt;,photoId:&lt;photo id&gt;"
 * </pre>
 */
final class PhotoAndAdCalls {

    /** The host the app's code names for photo-booth pictures; the app's setting redirects it. */
    private static final String KIOSK = "http://www.photokiosk.example/PhotoKiosk/";

    private final ServerData data;

    PhotoAndAdCalls(ServerData data) {
        this.data = data;
    }

    Response handle(Request request, List<String> s) throws IOException {
        String root = s.get(0);
        if (root.equalsIgnoreCase("EventApp")) {
            return s.size() == 3 && s.get(2).equalsIgnoreCase("ads.xml") ? ads(s.get(1)) : null;
        }
        if (root.equalsIgnoreCase("PhotoService")) {
            String call = s.get(s.size() - 1);
            if (call.equalsIgnoreCase("UploadPhoto") && request.method.equals("POST")) {
                return upload(request);
            }
            if (call.equalsIgnoreCase("SendEmail")) {
                return sendEmail(request);
            }
            return null;
        }
        // PhotoKiosk
        if (s.size() == 2 && s.get(1).equalsIgnoreCase("Service.ashx")) {
            return "GetThumbnailList".equalsIgnoreCase(request.param("a")) ? thumbnails(request.param("t")) : null;
        }
        String last = s.get(s.size() - 1);
        if (s.size() >= 3 && last.equalsIgnoreCase("settings.xml")) {
            return settings(String.join("/", s.subList(1, s.size() - 1)));
        }
        if (s.size() >= 4 && (s.get(s.size() - 2).equals("Thumbnails") || s.get(s.size() - 2).equals("Uploads"))
                && last.endsWith(".jpeg")) {
            ServerData.Photo photo = data.photo(last.substring(0, last.length() - ".jpeg".length()));
            return photo == null ? null : new Response(200, "image/jpeg", photo.bytes);
        }
        return null;
    }

    private Response ads(String eventId) throws IOException {
        File dir = new File(data.dataDir(), "ads");
        File file = new File(dir, eventId + ".xml");
        if (!eventId.matches("[A-Za-z0-9_-]+") || !file.isFile()) {
            file = new File(dir, "default.xml");
        }
        return file.isFile() ? new Response(200, "text/xml; charset=utf-8", Files.readAllBytes(file.toPath())) : null;
    }

    /** The licence whose settings entry has this path (its "Path", else the licence id itself). */
    private String licenseOfPath(String path) throws IOException {
        for (Map.Entry<String, JsonElement> e : data.photoBooths().entrySet()) {
            String own = ServerData.text(e.getValue().getAsJsonObject(), "Path");
            if (path.equals(own.isEmpty() ? e.getKey() : own)) {
                return e.getKey();
            }
        }
        return null;
    }

    private String pathOf(String license) throws IOException {
        JsonObject booths = data.photoBooths();
        String path = booths.has(license) ? ServerData.text(booths.getAsJsonObject(license), "Path") : "";
        return path.isEmpty() ? license : path;
    }

    private Response settings(String path) throws IOException {
        String license = licenseOfPath(path);
        if (license == null) {
            return null;
        }
        JsonObject booth = data.photoBooths().getAsJsonObject(license);
        return Response.xml("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<a2zRootNode><ChirpePhotoBooth>"
                + "<SquareImages><SquareImage><URL>" + xml(ServerData.text(booth, "SquareImage")) + "</URL></SquareImage></SquareImages>"
                + "<CaptionHashtag>" + xml(ServerData.text(booth, "CaptionHashtag")) + "</CaptionHashtag>"
                + "</ChirpePhotoBooth></a2zRootNode>");
    }

    /** The thumbnails of the photos uploaded under a licence. */
    private Response thumbnails(String license) throws IOException {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ThumbnailList>");
        String path = pathOf(license);
        for (ServerData.Photo photo : data.photos(license)) {
            out.append("<Photo><Url>").append(xml(KIOSK + path + "/Thumbnails/" + photo.id + ".jpeg")).append("</Url></Photo>");
        }
        return Response.xml(out.append("</ThumbnailList>").toString());
    }

    private Response upload(Request request) throws IOException {
        String license = request.param("license");
        if (!data.photoBooths().has(license)) {
            return Response.badRequest("Unknown license " + license);
        }
        if (request.body.length == 0) {
            return Response.badRequest("No photo");
        }
        ServerData.Photo photo = data.addPhoto(license, request.body);
        return Response.text("fbId:" + photo.fbId + ",photoId:" + photo.id);
    }

    private Response sendEmail(Request request) {
        ServerData.Photo photo = data.photo(request.param("photoId"));
        if (photo == null || !photo.fbId.equals(request.param("fbId")) || request.param("email").isEmpty()) {
            return Response.badRequest("Unknown photo or no e-mail");
        }
        Map<String, String> email = new LinkedHashMap<>();
        for (String key : new String[] {"license", "fbId", "email", "photoId"}) {
            email.put(key, request.param(key));
        }
        data.recordEmail(email);
        return Response.text("true");
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
