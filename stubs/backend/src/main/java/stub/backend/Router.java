// Stand-in for the backend's routing: matches the request path (any host, case-insensitive) to a handler.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router {

    interface Handler {
        void handle(Req req) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    /**
     * A handler that sends no answer leaves the request to the next route that matches.
     * method: "GET", "POST" or null for any. regex: the path without trailing slash, matched whole and
     * case-insensitively against the request path with repeated and trailing slashes removed.
     */
    void add(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex, Pattern.CASE_INSENSITIVE), handler));
    }

    void dispatch(HttpExchange ex) throws IOException {
        String path = normalise(ex.getRequestURI().getPath());
        String rawQuery = ex.getRequestURI().getRawQuery();
        // "/proxy/?action=/Cart/CancelCart/" (optionally "...?k=v" after the action) routes by the action path.
        if (path.equalsIgnoreCase("/proxy") && rawQuery != null && rawQuery.startsWith("action=")) {
            String action = rawQuery.substring("action=".length());
            int q = action.indexOf('?');
            if (q < 0) q = action.indexOf('&');
            path = normalise(q < 0 ? action : action.substring(0, q));
            rawQuery = q < 0 ? null : action.substring(q + 1);
        }
        Req req = new Req(ex, path, rawQuery);
        try {
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches() && (r.method == null || r.method.equals(req.method))) {
                    req.match(m);
                    r.handler.handle(req);
                    if (req.sent()) return;
                }
            }
            System.err.println("BackendStub: no handler for " + req.method + " " + ex.getRequestURI());
            req.json(404, Json.obj("Error", "NotFound", "Path", path));
        } catch (RuntimeException | IOException e) {
            System.err.println("BackendStub: handler failed for " + req.method + " " + ex.getRequestURI());
            e.printStackTrace();
            if (!req.sent()) req.json(500, Json.obj("Error", "InternalServerError"));
        } finally {
            ex.close();
        }
    }

    private static String normalise(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
