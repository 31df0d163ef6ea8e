package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend portal_API, which can't be had: an HTTP server on a free port
 * of 127.0.0.1 that answers the app's requests by path (/portal_API/...), with state kept in
 * memory and seeded from stubs/portal/seed.txt. SMS and payment are services that are not
 * rebuilt: messages go to an outbox, and payments are confirmed only by a test's own call to
 * markPaid or completePayment.
 */
public final class PortalStub {
    public static final String SEED = "stubs/portal/seed.txt";

    /** A redeem request; amount in rupees ("500.00"); an empty approveDate means it is pending. */
    public record Redeem(String user, String date, String amount, String mode, String approveDate) {}

    private final State state;
    private final HttpServer server;
    private final String origin;
    private final Api api;

    private PortalStub(Path seed) throws IOException {
        state = new State(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        api = new Api(state, origin);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in seeded from stubs/portal/seed.txt (relative to the working directory). */
    public static PortalStub start() throws IOException {
        return start(Paths.get(SEED));
    }

    public static PortalStub start(Path seed) throws IOException {
        PortalStub stub = new PortalStub(seed);
        // Started from a daemon thread, so that the server's own threads are daemons too and do
        // not keep the JVM alive.
        Thread thread = new Thread(stub.server::start);
        thread.setDaemon(true);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
        }
        return stub;
    }

    /** "http://127.0.0.1:PORT", the value for the system property portal.origin. */
    public String origin() {
        return origin;
    }

    public void stop() {
        server.stop(0);
    }

    /** The version the version endpoint answers (1 at start). */
    public synchronized void setVersion(int version) {
        state.version = version;
    }

    /** The texts sent to this phone number, or to this user's phone, oldest first. */
    public synchronized List<String> outbox(String phoneOrUserId) {
        State.User user = state.user(phoneOrUserId);
        String phone = user != null ? user.phone : phoneOrUserId;
        List<String> texts = new ArrayList<>();
        for (String[] message : state.outbox) {
            if (message[0].equals(phone)) {
                texts.add(message[1]);
            }
        }
        return texts;
    }

    /**
     * The billing service confirms this user's membership payment; scheme is "hits" or
     * "powerbank". The plan is the one of the user's last payment link (else the first plan), and
     * the user joins under the sponsor whose referral id was last checked.
     */
    public synchronized void markPaid(String userId, String scheme) {
        state.markPaid(userId, scheme);
    }

    /** The billing service confirms this user's pending "add money" payments: the wallet is credited. */
    public synchronized void completePayment(String userId) {
        state.completePayment(userId);
    }

    /** The "Wallet Balance" in rupees, as the app is sent it ("1250.00"). */
    public synchronized String balance(String userId) {
        return State.rupees(state.balance(userId));
    }

    public synchronized String password(String userId) {
        State.User user = state.users.get(userId);
        return user == null ? null : user.password;
    }

    /** The user id of the user with this phone number, or null. */
    public synchronized String userIdOf(String phone) {
        State.User user = state.user(phone);
        return user == null ? null : user.id;
    }

    /** The user's last OTP not yet used, or null. */
    public synchronized String otp(String userId) {
        State.User user = state.users.get(userId);
        return user == null ? null : user.otp;
    }

    /** Milliseconds saved for this user and video, movie or episode id ("0" when none). */
    public synchronized String savedTime(String userId, String videoId) {
        return state.watchTime(userId, videoId);
    }

    /** The content language chosen ("0" is all). */
    public synchronized String language(String userId) {
        return state.users.get(userId).language;
    }

    public synchronized boolean isMember(String userId, String scheme) {
        return state.scheme(scheme).member.containsKey(userId);
    }

    public synchronized String sponsor(String userId, String scheme) {
        return state.sponsor(state.scheme(scheme), userId);
    }

    public synchronized int generation(String userId, String scheme) {
        return state.generation(state.scheme(scheme), userId);
    }

    public synchronized List<Redeem> redeemRequests(String userId) {
        List<Redeem> list = new ArrayList<>();
        for (Redeem redeem : state.redeems) {
            if (redeem.user().equals(userId)) {
                list.add(redeem);
            }
        }
        return list;
    }

    /** The uploaded proof image, kind "pan" or "bank", or null. */
    public synchronized byte[] proof(String userId, String kind) {
        return state.users.get(userId).proofs.get(kind);
    }

    /** A profile field: address, street, city, state, pin or country. */
    public synchronized String profile(String userId, String field) {
        return state.users.get(userId).profile.get(field);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String type = "text/html; charset=utf-8";
        String[] kyc = name.replace(".jpg", "").split("-");
        Object body;
        int status = 200;
        synchronized (this) {
            try {
                if (path.startsWith("/portal_API/")) {
                    type = "application/json; charset=utf-8";
                    Object answer = api.answer(path.substring(12), form);
                    body = answer == null ? null : Api.json(answer);
                } else if (path.startsWith("/media/")) {
                    type = name.endsWith(".mp4") ? "video/mp4" : "image/png";
                    body = name.endsWith(".mp4") ? Media.video() : name.matches(".+\\.(png|jpg)") ? Media.png(name) : null;
                } else if (path.startsWith("/kyc/") && kyc.length == 2 && state.users.containsKey(kyc[0])) {
                    type = "image/jpeg";
                    body = state.users.get(kyc[0]).proofs.get(kyc[1]);
                } else if (path.startsWith("/pay/") && state.orders.containsKey(name)) {
                    body = Media.payment(state.orders.get(name));
                } else {
                    body = path.equals("/statement") ? Media.statement(state, form.getOrDefault("user", ""), form.getOrDefault("heading", "")) : null;
                }
            } catch (RuntimeException exception) {
                exception.printStackTrace();
                status = 500;
                body = "Stand-in failed on " + path;
            }
        }
        if (body == null) {
            status = 404;
            body = "No such path: " + path;
        }
        byte[] bytes = body instanceof String text ? text.getBytes(StandardCharsets.UTF_8) : (byte[]) body;
        exchange.getResponseHeaders().set("Content-Type", body instanceof String && status != 200 ? "text/plain; charset=utf-8" : type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int equalsIndex = pair.indexOf('=');
            String key = URLDecoder.decode(equalsIndex < 0 ? pair : pair.substring(0, equalsIndex), StandardCharsets.UTF_8);
            map.put(key, equalsIndex < 0 ? "" : URLDecoder.decode(pair.substring(equalsIndex + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
