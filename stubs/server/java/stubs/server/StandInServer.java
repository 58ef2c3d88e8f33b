// Stand-in for the app's servers: the expo service, the photo-booth and ads hosts, the analytics host.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server that answers the calls the app makes to its servers, from a data folder.
 * Requests keep the path the app's code names and lose only the host, so each service is told
 * apart by its path: {@code .../ExpoService.svc/<call>/...} (expo service and database download),
 * {@code /PhotoKiosk/...} and {@code /PhotoService/photos/...} (photo booth), {@code /EventApp/<id>/ads.xml}
 * (ads), {@code .../analytics/...} (analytics), {@code /P2P/...} (networking pages). Any other GET,
 * such as an event's images under {@code /EventApp/<id>/}, is served from the folder {@code files}
 * of the data folder when the file exists there.
 */
public final class StandInServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final ServerData data;
    private final ExpoCalls expo;
    private final PhotoAndAdCalls photoAndAds;
    private final AnalyticsCalls analytics;

    private StandInServer(HttpServer server, ExecutorService executor, ServerData data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
        this.expo = new ExpoCalls(data);
        this.photoAndAds = new PhotoAndAdCalls(data);
        this.analytics = new AnalyticsCalls(data);
    }

    /**
     * Starts a server on 127.0.0.1 that serves the given data folder. Port 0 takes a free port;
     * {@link #port()} tells which.
     */
    public static StandInServer start(int port, File dataDir) throws IOException {
        if (!dataDir.isDirectory()) {
            throw new IOException("No data folder: " + dataDir);
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4);
        StandInServer standIn = new StandInServer(httpServer, executor, new ServerData(dataDir));
        httpServer.createContext("/", standIn::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return standIn;
    }

    /** The bound port. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The server's address, e.g. {@code http://127.0.0.1:8080}, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** What the requests have recorded so far. */
    public ServerData data() {
        return data;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: StandInServer PORT DATA_FOLDER */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: StandInServer PORT DATA_FOLDER");
            System.exit(2);
        }
        StandInServer standIn = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Stand-in server on " + standIn.url() + " serving " + new File(args[1]).getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            response = route(request);
            if (response == null) {
                response = Response.notFound(request.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = new Response(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            byte[] body = response.body;
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            // The client went away before reading the answer.
        } finally {
            exchange.close();
        }
    }

    private Response route(Request request) throws IOException {
        List<String> s = request.segments;
        int expoAt = indexOfIgnoreCase(s, "ExpoService.svc");
        if (expoAt >= 0) {
            return expo.handle(request, s.subList(expoAt + 1, s.size()));
        }
        int analyticsAt = indexOfIgnoreCase(s, "analytics");
        if (analyticsAt >= 0) {
            return analytics.handle(request, s.subList(analyticsAt + 1, s.size()));
        }
        if (!s.isEmpty() && (s.get(0).equalsIgnoreCase("PhotoKiosk") || s.get(0).equalsIgnoreCase("PhotoService")
                || s.get(0).equalsIgnoreCase("EventApp"))) {
            Response answer = photoAndAds.handle(request, s);
            if (answer != null) {
                return answer;
            }
        }
        if (!s.isEmpty() && s.get(0).equals("P2P")) {
            return expo.p2pPage(s);
        }
        return staticFile(request);
    }

    /** A file under data/files at the request's path, for GET. */
    private Response staticFile(Request request) throws IOException {
        if (!request.method.equals("GET")) {
            return null;
        }
        File root = new File(data.dataDir(), "files").getCanonicalFile();
        File file = new File(root, String.join(File.separator, request.segments)).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            return null;
        }
        String type = Files.probeContentType(file.toPath());
        return new Response(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }

    private static int indexOfIgnoreCase(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    /** One request: method, decoded path segments, query parameters and body. */
    static final class Request {
        final String method;
        final String path;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String host;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getRawPath();
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    segments.add(decode(part));
                }
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader != null ? hostHeader : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String param(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        private static String decode(String text) {
            return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
        }
    }

    /** One response: status, content type and body. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response text(String text) {
            return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response xml(String xml) {
            return new Response(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        static Response html(String html) {
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Response notFound(String what) {
            return new Response(404, "text/plain; charset=utf-8", ("Not found: " + what).getBytes(StandardCharsets.UTF_8));
        }

        static Response badRequest(String why) {
            return new Response(400, "text/plain; charset=utf-8", why.getBytes(StandardCharsets.UTF_8));
        }
    }
}
