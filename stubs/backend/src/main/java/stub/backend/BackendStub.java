// Stand-in for the app's backend hosts (www, auth, hotels, static files): one HTTP server on 127.0.0.1 routing by path.
package stub.backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state = new State();

    private BackendStub(int port) throws IOException {
        Router router = new Router();
        StartHandlers.register(router, state);
        SupportTermsHandlers.register(router, state);
        AccountHandlers.register(router, state);
        FlightSearchHandlers.register(router, state);
        PaymentHandlers.register(router, state);
        FareHandlers.register(router, state);
        BookingHandlers.register(router, state);
        AfterSaleHandlers.register(router, state);
        HotelHandlers.register(router, state);
        OrderHandlers.register(router, state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", router::dispatch);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** In-memory data behind the answers, for tests that start the server in-process. */
    public State state() {
        return state;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendStub listening on " + stub.port());
        System.out.flush();
        Thread.currentThread().join();
    }
}
