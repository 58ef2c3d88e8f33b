// Stand-in for the analytics service.
package stubs.server;

import java.util.List;

import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Response;

/**
 * Analytics: User/GetID/&lt;device&gt; (one user id per device), User/GetSessionID?... (a new
 * session id per call) and POST track?... (stores the event; "true" when its user and session ids
 * were issued here). All answers are plain text.
 */
final class AnalyticsCalls {

    private final ServerData data;

    AnalyticsCalls(ServerData data) {
        this.data = data;
    }

    Response handle(Request request, List<String> s) {
        if (s.size() == 3 && s.get(0).equalsIgnoreCase("User") && s.get(1).equalsIgnoreCase("GetID")) {
            return Response.text(data.analyticsUser(s.get(2)));
        }
        if (s.size() == 2 && s.get(0).equalsIgnoreCase("User") && s.get(1).equalsIgnoreCase("GetSessionID")) {
            if (!data.isAnalyticsUser(request.param("userID"))) {
                return Response.badRequest("Unknown userID");
            }
            return Response.text(data.newAnalyticsSession(request.query));
        }
        if (s.size() == 1 && s.get(0).equalsIgnoreCase("track") && request.method.equals("POST")) {
            boolean known = data.isAnalyticsUser(request.param("userTrackerId"))
                    && data.isAnalyticsSession(request.param("sessionTrackerId"));
            if (known) {
                data.track(request.query);
            }
            return Response.text(Boolean.toString(known));
        }
        return null;
    }
}
