// Stand-in for the expo service: events, databases, sessions, contacts, planner, buzz and push tokens.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Response;

/**
 * The calls of the expo service, each answered in the {@code a2zRootNode} envelope
 * ({@code {"a2zRootNode":{"Status":..,"SessionID":..,<part>}}}) with its answer in the part the
 * app's caller reads: {@code "Data":{"RecordCount","Records"}}, {@code "Payload":{"RecordCount",
 * "Records"}} or {@code "Result":{"Value"|"Payload"|"Events","Count"}} (see {@link Reply}); except
 * databaseUpdateAvailable (bare "true"/"false") and getSecureDatabaseForMobile (the file).
 */
final class ExpoCalls {

    private final ServerData data;

    ExpoCalls(ServerData data) {
        this.data = data;
    }

    /** Dispatches on the call name, the first segment after ExpoService.svc. */
    Response handle(Request request, List<String> args) throws IOException {
        if (args.isEmpty()) {
            return null;
        }
        String call = args.get(0).toLowerCase(Locale.US);
        List<String> a = args.subList(1, args.size());
        switch (call) {
            case "getallchirpeevents":
                return events();
            case "databaseupdateavailable":
                return need(a, 2) ? databaseUpdateAvailable(a.get(0), a.get(1)) : null;
            case "getsecuredatabaseformobile":
                return need(a, 1) ? database(a.get(0)) : null;
            case "getsession":
                return need(a, 1) ? session(a.get(0), a.size() > 2 ? a.get(2) : "") : null;
            case "dologinwithbadgeid":
                return need(a, 4) ? loginWithBadge(a.get(0), a.get(1), a.get(3)) : null;
            case "performlogin":
                return need(a, 1) ? performLogin(a.get(0), body(request)) : null;
            case "addcontact":
                return need(a, 1) ? addContact(a.get(0), body(request)) : null;
            case "getcontactdetails":
                return need(a, 2) ? contactDetails(a.get(0), a.get(1)) : null;
            case "forgotpassword":
                return need(a, 3) ? forgotPassword(a.get(0), a.get(1), a.get(2)) : null;
            case "getmyitinerary":
                return need(a, 7) ? sessionList(a.get(0), a.get(6), "Itinerary") : null;
            case "getmyregisteredsessions":
                return need(a, 7) ? sessionList(a.get(0), a.get(6), "RegisteredSessions") : null;
            case "addtoitinerary":
                return need(a, 3) ? changeItinerary(a.get(0), a.get(1), a.get(2), true) : null;
            case "removefromitinerary":
                return need(a, 3) ? changeItinerary(a.get(0), a.get(1), a.get(2), false) : null;
            case "getmyexpoplan":
                return need(a, 3) ? expoPlan(a.get(0), a.get(2)) : null;
            case "addtoexpoplan":
                return need(a, 4) ? changeExpoPlan(a.get(0), a.get(2), a.get(3), true) : null;
            case "removefromexpoplan":
                return need(a, 4) ? changeExpoPlan(a.get(0), a.get(2), a.get(3), false) : null;
            case "getattendeeappointments":
                return need(a, 4) ? appointments(a.get(0), a.get(3)) : null;
            case "saveattendeeappointment":
                return need(a, 4) ? saveAppointment(a.get(0), a.get(3), body(request)) : null;
            case "getp2purl":
                return need(a, 3) ? peerUrl(request, a.get(0), a.get(1), a.get(2), "networking") : null;
            case "getleaderboardurl":
                return need(a, 3) ? peerUrl(request, a.get(0), a.get(1), a.get(2), "leaderboard") : null;
            case "getbuzzforevent":
                return need(a, 1) ? buzz(a.get(0)) : null;
            case "savepushnotificationtoken":
                return savePushToken(body(request));
            default:
                return null;
        }
    }

    private static boolean need(List<String> args, int count) {
        return args.size() >= count;
    }

    private static JsonObject body(Request request) {
        try {
            JsonElement e = new JsonParser().parse(request.bodyText());
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            return new JsonObject();
        }
    }

    /**
     * One {@code a2zRootNode} answer: its status and session id, and the parts the app's callers
     * read. Data and Payload are record pages ({@code {"RecordCount":"n","Records":..}}); Result
     * holds one named member (Value, Payload or Events) and its record count as text (Count).
     */
    static final class Reply {
        private final JsonObject node = new JsonObject();

        Reply(boolean success, String sessionId) {
            node.addProperty("Status", success ? "Success" : "Failure");
            node.addProperty("SessionID", sessionId);
        }

        private static String count(JsonElement records) {
            return Integer.toString(records.isJsonArray() ? records.getAsJsonArray().size() : records.isJsonNull() ? 0 : 1);
        }

        private Reply page(String part, JsonElement records) {
            JsonObject page = new JsonObject();
            page.addProperty("RecordCount", count(records));
            page.add("Records", records);
            node.add(part, page);
            return this;
        }

        /** Records under "Data" (read as rootNode.data.value / .count). */
        Reply data(JsonElement records) {
            return page("Data", records);
        }

        /** Records under "Payload" (read as rootNode.payload.value). */
        Reply payload(JsonElement records) {
            return page("Payload", records);
        }

        /** One member of "Result" (Value, Payload or Events) with its Count. */
        Reply result(String member, JsonElement value) {
            JsonObject result = new JsonObject();
            result.add(member, value);
            result.addProperty("Count", count(value));
            node.add("Result", result);
            return this;
        }

        Response response() {
            JsonObject root = new JsonObject();
            root.add("a2zRootNode", node);
            return Response.json(root.toString());
        }
    }

    /** The event list, in Result.Events. */
    private Response events() throws IOException {
        return new Reply(true, "").result("Events", data.events()).response();
    }

    // ---- event databases ----

    /**
     * "true" when the event's database file is newer than the app's last sync, which arrives as
     * MMMddyyyyHHmmss in America/Chicago; "false" when it is not, or when the event has no file.
     */
    private Response databaseUpdateAvailable(String eventId, String lastSync) {
        File file = data.databaseFile(eventId);
        if (!file.isFile()) {
            return Response.text("false");
        }
        SimpleDateFormat format = new SimpleDateFormat("MMMddyyyyHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
        format.setLenient(false);
        long synced;
        try {
            synced = format.parse(lastSync).getTime();
        } catch (ParseException e) {
            return Response.text("true");
        }
        // The format keeps whole seconds only.
        return Response.text(Boolean.toString(file.lastModified() / 1000L > synced / 1000L));
    }

    private Response database(String eventId) throws IOException {
        File file = data.databaseFile(eventId);
        if (!eventId.matches("\\d+") || !file.isFile()) {
            return Response.notFound("database of event " + eventId);
        }
        return new Response(200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    // ---- sessions and contacts ----

    /**
     * A new server session for an event; the app sends the event database's DBGUID as the first
     * segment and the user it opens the session for as the third. The id goes in SessionID (which
     * the app reads) and in Result.Value.
     */
    private Response session(String eventId, String user) throws IOException {
        String resolved = data.resolveEventId(eventId);
        String sessionId = data.newSession(resolved != null ? resolved : eventId, user);
        return new Reply(true, sessionId).result("Value", new JsonPrimitive(sessionId)).response();
    }

    private String eventOf(String sessionId, String eventIds) throws IOException {
        String event = eventIds == null ? null : data.resolveEventId(eventIds);
        return event != null ? event : data.sessionEvent(sessionId);
    }

    /** The contact id as text in Payload.Records ("0" when no contact matched). */
    private static Response loginResult(String sessionId, JsonObject contact) {
        return new Reply(contact != null, sessionId)
                .payload(new JsonPrimitive(contact == null ? "0" : ServerData.text(contact, "ContactID"))).response();
    }

    private Response loginWithBadge(String sessionId, String eventIds, String badge) throws IOException {
        JsonObject found = null;
        for (JsonObject c : data.contacts(eventOf(sessionId, eventIds))) {
            if (!badge.isEmpty() && badge.equals(ServerData.text(c, "BadgeID"))) {
                found = c;
            }
        }
        return loginResult(sessionId, found);
    }

    /**
     * Checks the credentials the login type names: 0 e-code, 1 e-mail and e-code, 4 member id and
     * password, 5 badge code, 7 e-mail and password.
     */
    private Response performLogin(String sessionId, JsonObject login) throws IOException {
        String type = ServerData.field(login, "loginType");
        String email = ServerData.field(login, "email");
        String password = ServerData.field(login, "password");
        String ecode = ServerData.field(login, "ecode");
        String badge = ServerData.field(login, "badgeCode", "badgeId");
        String member = ServerData.field(login, "memberId");
        JsonObject found = null;
        for (JsonObject c : data.contacts(data.sessionEvent(sessionId))) {
            boolean ok;
            switch (type) {
                case "0":
                    ok = matches(ecode, c, "ECode");
                    break;
                case "1":
                    ok = matches(email, c, "Email") && matches(ecode, c, "ECode");
                    break;
                case "4":
                    ok = matches(member, c, "MemberID") && password.equals(ServerData.text(c, "Password"));
                    break;
                case "5":
                    ok = matches(badge, c, "BadgeID") || matches(badge, c, "ECode");
                    break;
                default:
                    ok = matches(email, c, "Email") && password.equals(ServerData.text(c, "Password"));
                    break;
            }
            if (ok) {
                found = c;
                break;
            }
        }
        return loginResult(sessionId, found);
    }

    private static boolean matches(String given, JsonObject contact, String key) {
        return !given.isEmpty() && given.equalsIgnoreCase(ServerData.text(contact, key));
    }

    private JsonObject contactByEmail(String eventId, String email) {
        for (JsonObject c : data.contacts(eventId)) {
            if (matches(email, c, "Email")) {
                return c;
            }
        }
        return null;
    }

    /** Adds a contact unless the e-mail is taken in the event; answers the new contact id, or 0. */
    private Response addContact(String sessionId, JsonObject request) {
        String email = ServerData.field(request, "email");
        String eventId = data.sessionEvent(sessionId);
        if (email.isEmpty() || contactByEmail(eventId, email) != null) {
            return new Reply(false, sessionId).payload(new JsonPrimitive(0)).response();
        }
        JsonObject c = data.addContact(eventId, ServerData.field(request, "firstName"),
                ServerData.field(request, "lastName"), email, ServerData.field(request, "password"));
        return new Reply(true, sessionId).payload(c.get("ContactID")).response();
    }

    private Response contactDetails(String sessionId, String contactId) {
        JsonObject c = data.contact(contactId);
        if (c == null) {
            return new Reply(false, sessionId).payload(com.google.gson.JsonNull.INSTANCE).response();
        }
        JsonObject name = new JsonObject();
        name.addProperty("ContactFName", ServerData.text(c, "FirstName"));
        name.addProperty("ContactLName", ServerData.text(c, "LastName"));
        return new Reply(true, sessionId).payload(name).response();
    }

    private Response forgotPassword(String sessionId, String email, String eventIds) throws IOException {
        JsonObject c = contactByEmail(eventOf(sessionId, eventIds), email);
        return new Reply(c != null, sessionId).result("Value", new JsonPrimitive(c != null
                ? "A reset link was sent to " + email : "No contact with the e-mail " + email)).response();
    }

    // ---- planner ----

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (id.trim().matches("-?\\d+")) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static boolean contains(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean remove(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A contact's sessions of the list named key, as SessionDetails in Data.Records. */
    private Response sessionList(String sessionId, String contactId, String key) {
        JsonObject c = data.contact(contactId);
        JsonArray result = new JsonArray();
        if (c != null) {
            synchronized (data) {
                for (JsonElement id : ServerData.list(c, key)) {
                    JsonObject details = new JsonObject();
                    details.addProperty("SessionID", id.getAsInt());
                    details.add("Associations", new JsonArray());
                    details.add("Speakers", new JsonArray());
                    details.add("Tracks", new JsonArray());
                    details.add("SuperTracks", new JsonArray());
                    result.add(details);
                }
            }
        }
        return new Reply(c != null, sessionId).data(result).response();
    }

    /** Adds or removes sessions; answers "true" (Data.Records) when the contact exists. */
    private Response changeItinerary(String sessionId, String contactId, String sessionIds, boolean add) {
        JsonObject c = data.contact(contactId);
        if (c != null) {
            synchronized (data) {
                JsonArray list = ServerData.list(c, "Itinerary");
                for (String id : ids(sessionIds)) {
                    if (add && !contains(list, id)) {
                        list.add(Integer.parseInt(id));
                    } else if (!add) {
                        remove(list, id);
                    }
                }
            }
        }
        return new Reply(c != null, sessionId).data(new JsonPrimitive(Boolean.toString(c != null))).response();
    }

    private Response expoPlan(String sessionId, String contactId) {
        JsonObject c = data.contact(contactId);
        JsonArray result = new JsonArray();
        if (c != null) {
            synchronized (data) {
                for (JsonElement id : ServerData.list(c, "ExpoPlan")) {
                    JsonObject booth = new JsonObject();
                    booth.addProperty("BoothID", id.getAsInt());
                    booth.add("ProductCategory", new JsonArray());
                    booth.add("CustomFieldResponse", new JsonArray());
                    result.add(booth);
                }
            }
        }
        return new Reply(c != null, sessionId).result("Value", result).response();
    }

    /** Adds or removes booths (comma-separated ids); answers how many changed (Result.Value). */
    private Response changeExpoPlan(String sessionId, String contactId, String boothIds, boolean add) {
        JsonObject c = data.contact(contactId);
        int changed = 0;
        if (c != null) {
            synchronized (data) {
                JsonArray list = ServerData.list(c, "ExpoPlan");
                for (String id : ids(boothIds)) {
                    if (add && !contains(list, id)) {
                        list.add(Integer.parseInt(id));
                        changed++;
                    } else if (!add && remove(list, id)) {
                        changed++;
                    }
                }
            }
        }
        return new Reply(c != null, sessionId).result("Value", new JsonPrimitive(Integer.toString(changed))).response();
    }

    private Response appointments(String sessionId, String contactId) {
        JsonObject c = data.contact(contactId);
        JsonArray result;
        synchronized (data) {
            result = c == null ? new JsonArray() : ServerData.copy(ServerData.list(c, "Appointments")).getAsJsonArray();
        }
        return new Reply(c != null, sessionId).result("Payload", result).response();
    }

    /**
     * Stores an appointment as it was sent. One whose id (ID or AppointmentId) names a stored one
     * replaces it; any other gets a new id. Answers the stored appointment in Result.Payload.
     */
    private Response saveAppointment(String sessionId, String contactId, JsonObject appointment) {
        JsonObject c = data.contact(contactId);
        if (c == null) {
            return new Reply(false, sessionId).result("Payload", com.google.gson.JsonNull.INSTANCE).response();
        }
        synchronized (data) {
            JsonArray list = ServerData.list(c, "Appointments");
            String id = ServerData.field(appointment, "ID", "AppointmentId");
            int at = -1;
            for (int i = 0; i < list.size() && !id.isEmpty(); i++) {
                if (id.equals(ServerData.field(list.get(i).getAsJsonObject(), "ID", "AppointmentId"))) {
                    at = i;
                }
            }
            JsonObject stored = ServerData.copy(appointment).getAsJsonObject();
            String tableType = at >= 0 ? ServerData.text(list.get(at).getAsJsonObject(), "TableType") : "";
            if (at >= 0) {
                list.set(at, stored);
            } else {
                id = data.newId();
                list.add(stored);
            }
            stored.addProperty("ID", Long.parseLong(id));
            for (String key : new ArrayList<>(stored.keySet())) {
                if (key.equalsIgnoreCase("AppointmentId")) {
                    stored.addProperty(key, id);
                }
            }
            // The request is an itinerary item (Type "PN" for a personal entry, "APT" for a
            // meeting); the stored one also gets the Appointment members the app reads back.
            if (!stored.has("TableType")) {
                stored.addProperty("TableType", !tableType.isEmpty() ? tableType
                        : "PN".equals(ServerData.field(stored, "Type")) ? "MyAppointment" : "MobileAppointment");
            }
            String eventId = ServerData.field(stored, "EventID");
            if (eventId.matches("-?\\d+")) {
                stored.addProperty("EventID", Integer.parseInt(eventId));
            }
            stored.addProperty("Success", true);
            return new Reply(true, sessionId).result("Payload", ServerData.copy(stored)).response();
        }
    }

    // ---- networking pages ----

    /** The URL of the networking or leaderboard page of an event for a contact, on this server. */
    private Response peerUrl(Request request, String sessionId, String eventIds, String contactId, String page) throws IOException {
        String eventId = eventOf(sessionId, eventIds);
        boolean ok = eventId != null && data.contact(contactId) != null;
        String url = String.format("http://%s/P2P/%s/%s/%s", request.host, eventId, contactId, page);
        return new Reply(ok, sessionId).result("Value", new JsonPrimitive(ok ? url : "")).response();
    }

    /**
     * /P2P/event/contact/networking lists the event's other contacts; .../leaderboard ranks the
     * event's contacts by the number of sessions and booths in their planner.
     */
    Response p2pPage(List<String> s) {
        if (s.size() < 4) {
            return null;
        }
        String eventId = s.get(1);
        String contactId = s.get(2);
        boolean leaderboard = s.get(3).equals("leaderboard");
        List<JsonObject> contacts = data.contacts(eventId);
        StringBuilder html = new StringBuilder("<html><body><h1>")
                .append(leaderboard ? "Leaderboard" : "Networking").append("</h1><ol>");
        synchronized (data) {
            if (leaderboard) {
                contacts.sort((x, y) -> score(y) - score(x));
            }
            for (JsonObject c : contacts) {
                if (!leaderboard && ServerData.text(c, "ContactID").equals(contactId)) {
                    continue;
                }
                html.append("<li>").append(escape(ServerData.text(c, "FirstName") + " " + ServerData.text(c, "LastName")));
                if (leaderboard) {
                    html.append(" - ").append(score(c));
                }
                html.append("</li>");
            }
        }
        return Response.html(html.append("</ol></body></html>").toString());
    }

    private static int score(JsonObject c) {
        return ServerData.list(c, "Itinerary").size() + ServerData.list(c, "ExpoPlan").size();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- buzz and push tokens ----

    private Response buzz(String eventId) throws IOException {
        String resolved = data.resolveEventId(eventId);
        JsonArray messages = data.buzz(resolved);
        // The list screen reads Result.Payload and Result.Count, the drawer's badge Data.RecordCount.
        return new Reply(resolved != null, "").result("Payload", messages).data(messages).response();
    }

    /**
     * Registers a device token for the event the body names (ChirpeEventId, or Eventid). The status
     * goes both in a2zRootNode and in Meta: the app's two callers read one each.
     */
    private Response savePushToken(JsonObject token) throws IOException {
        String value = ServerData.field(token, "Token");
        String eventId = data.resolveEventId(ServerData.field(token, "ChirpeEventId", "Eventid"));
        boolean ok = !value.isEmpty() && eventId != null;
        if (ok) {
            data.savePushToken(eventId, value, token);
        }
        JsonObject status = new JsonObject();
        status.addProperty("Status", ok ? "Success" : "Failure");
        JsonObject root = new JsonObject();
        root.add("a2zRootNode", status);
        root.add("Meta", ServerData.copy(status));
        return Response.json(root.toString());
    }
}
