// Stand-in for the event services' back ends: the data folder and what the requests record.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's data: the files of the data folder (read on every request) and the state
 * the requests build up (contacts, sessions, tokens, photos, analytics), kept in memory.
 */
public final class ServerData {

    private final File dataDir;
    private final List<JsonObject> contacts = new ArrayList<>();
    private final Map<String, String> sessionEvents = new LinkedHashMap<>();
    private final Map<String, String> sessionUsers = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> pushTokens = new LinkedHashMap<>();
    private final Map<String, List<Photo>> photos = new LinkedHashMap<>();
    private final List<Map<String, String>> sentEmails = new ArrayList<>();
    private final Map<String, String> analyticsUsers = new LinkedHashMap<>();
    private final List<Map<String, String>> analyticsSessions = new ArrayList<>();
    private final List<Map<String, String>> trackedEvents = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() % 100000L * 10L + 100000L);

    /** One uploaded photo. */
    static final class Photo {
        final String id;
        final String fbId;
        final byte[] bytes;

        Photo(String id, String fbId, byte[] bytes) {
            this.id = id;
            this.fbId = fbId;
            this.bytes = bytes;
        }
    }

    ServerData(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File contactFile = new File(dataDir, "contacts.json");
        if (contactFile.isFile()) {
            for (JsonElement e : readJson(contactFile).getAsJsonArray()) {
                contacts.add(e.getAsJsonObject());
            }
        }
    }

    File dataDir() {
        return dataDir;
    }

    /** A fresh id, unique while the server runs. */
    String newId() {
        return Long.toString(nextId.incrementAndGet());
    }

    static JsonElement readJson(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    // ---- events ----

    /** The event list of the data folder. */
    JsonArray events() throws IOException {
        File file = new File(dataDir, "events.json");
        return file.isFile() ? readJson(file).getAsJsonArray() : new JsonArray();
    }

    /**
     * The event id (EventID) of an id the app sends: an EventID, an ExternalEventID, the DBGUID of
     * the event's database (getSession), or a comma-separated list of them (an event and its
     * co-events; the first known one counts).
     */
    String resolveEventId(String ids) throws IOException {
        if (ids == null) {
            return null;
        }
        JsonArray events = events();
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            for (JsonElement e : events) {
                JsonObject event = e.getAsJsonObject();
                if (trimmed.equals(text(event, "EventID")) || trimmed.equals(text(event, "ExternalEventID"))
                        || (!trimmed.isEmpty() && trimmed.equalsIgnoreCase(text(event, "DBGUID")))) {
                    return text(event, "EventID");
                }
            }
        }
        return null;
    }

    /** The built database file of an event; it may not exist. */
    File databaseFile(String eventId) {
        return new File(dataDir, eventId + ".sqlite");
    }

    // ---- sessions ----

    synchronized String newSession(String eventId, String user) {
        String sessionId = "S" + newId();
        sessionEvents.put(sessionId, eventId);
        sessionUsers.put(sessionId, user);
        return sessionId;
    }

    /** The user a server session was opened for (such as "Android_Contact_9001"), or null. */
    public synchronized String sessionUser(String sessionId) {
        return sessionUsers.get(sessionId);
    }

    /** The event a server session was opened for, or null for a session this server did not issue. */
    synchronized String sessionEvent(String sessionId) {
        return sessionEvents.get(sessionId);
    }

    // ---- contacts ----

    /** The contacts of an event (all contacts when eventId is null), as live objects. */
    synchronized List<JsonObject> contacts(String eventId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : contacts) {
            if (eventId == null || eventId.equals(text(c, "EventID"))) {
                result.add(c);
            }
        }
        return result;
    }

    synchronized JsonObject contact(String contactId) {
        for (JsonObject c : contacts) {
            if (text(c, "ContactID").equals(contactId)) {
                return c;
            }
        }
        return null;
    }

    synchronized JsonObject addContact(String eventId, String firstName, String lastName, String email, String password) {
        long max = 0;
        for (JsonObject c : contacts) {
            max = Math.max(max, c.get("ContactID").getAsLong());
        }
        JsonObject c = new JsonObject();
        c.addProperty("ContactID", max + 1);
        c.addProperty("EventID", eventId == null ? "" : eventId);
        c.addProperty("FirstName", firstName);
        c.addProperty("LastName", lastName);
        c.addProperty("Email", email);
        c.addProperty("Password", password);
        c.add("Itinerary", new JsonArray());
        c.add("RegisteredSessions", new JsonArray());
        c.add("ExpoPlan", new JsonArray());
        c.add("Appointments", new JsonArray());
        contacts.add(c);
        return c;
    }

    /** The list named key of a contact, created empty when missing. */
    static JsonArray list(JsonObject contact, String key) {
        if (!contact.has(key) || !contact.get(key).isJsonArray()) {
            contact.add(key, new JsonArray());
        }
        return contact.getAsJsonArray(key);
    }

    // ---- buzz and push tokens ----

    JsonArray buzz(String eventId) throws IOException {
        File file = new File(dataDir, "buzz.json");
        if (eventId != null && file.isFile()) {
            JsonObject all = readJson(file).getAsJsonObject();
            if (all.has(eventId)) {
                return all.getAsJsonArray(eventId);
            }
        }
        return new JsonArray();
    }

    synchronized void savePushToken(String eventId, String token, JsonObject body) {
        pushTokens.computeIfAbsent(eventId, k -> new LinkedHashMap<>()).put(token, body);
    }

    /** The push tokens registered for an event. */
    public synchronized List<String> pushTokens(String eventId) {
        Map<String, JsonObject> tokens = pushTokens.get(eventId);
        return tokens == null ? Collections.emptyList() : new ArrayList<>(tokens.keySet());
    }

    /** What the device sent with this push token for an event, or null. */
    public synchronized JsonObject pushToken(String eventId, String token) {
        Map<String, JsonObject> tokens = pushTokens.get(eventId);
        return tokens == null ? null : tokens.get(token);
    }

    // ---- photo booth ----

    /** The photo-booth settings of the data folder, keyed by licence id. */
    JsonObject photoBooths() throws IOException {
        File file = new File(dataDir, "photobooth.json");
        return file.isFile() ? readJson(file).getAsJsonObject() : new JsonObject();
    }

    synchronized Photo addPhoto(String license, byte[] bytes) {
        Photo photo = new Photo(newId(), "FB" + newId(), bytes);
        photos.computeIfAbsent(license, k -> new ArrayList<>()).add(photo);
        return photo;
    }

    synchronized List<Photo> photos(String license) {
        List<Photo> list = photos.get(license);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    synchronized Photo photo(String photoId) {
        for (List<Photo> list : photos.values()) {
            for (Photo p : list) {
                if (p.id.equals(photoId)) {
                    return p;
                }
            }
        }
        return null;
    }

    synchronized void recordEmail(Map<String, String> email) {
        sentEmails.add(email);
    }

    /** The photo e-mails asked for, each with its license, fbId, email and photoId. */
    public synchronized List<Map<String, String>> sentEmails() {
        return new ArrayList<>(sentEmails);
    }

    // ---- analytics ----

    /** The analytics user id of a device, issued on first request. */
    synchronized String analyticsUser(String deviceId) {
        return analyticsUsers.computeIfAbsent(deviceId, k -> newId());
    }

    synchronized boolean isAnalyticsUser(String userId) {
        return analyticsUsers.containsValue(userId);
    }

    synchronized String newAnalyticsSession(Map<String, String> request) {
        Map<String, String> session = new LinkedHashMap<>(request);
        String id = newId();
        session.put("sessionID", id);
        analyticsSessions.add(session);
        return id;
    }

    synchronized boolean isAnalyticsSession(String sessionId) {
        for (Map<String, String> s : analyticsSessions) {
            if (s.get("sessionID").equals(sessionId)) {
                return true;
            }
        }
        return false;
    }

    synchronized void track(Map<String, String> event) {
        trackedEvents.add(event);
    }

    /** The analytics events received, each as its query parameters. */
    public synchronized List<Map<String, String>> trackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    // ---- JSON helpers ----

    /** A deep copy (Gson 2.8.1 keeps its own deepCopy package-private). */
    static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(e.toString());
    }

    /** The text of a member, "" when it is missing or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The text of the first member whose name matches one of the names, ignoring case and
     * underscores ("loginType" matches "LoginType" and "login_type"); "" when none is present.
     */
    static String field(JsonObject o, String... names) {
        for (String name : names) {
            String wanted = normalize(name);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (normalize(e.getKey()).equals(wanted) && !e.getValue().isJsonNull() && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
        }
        return "";
    }

    private static String normalize(String name) {
        return name.replace("_", "").toLowerCase(Locale.US);
    }
}
