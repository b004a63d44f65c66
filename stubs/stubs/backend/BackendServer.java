// Stand-in for the app's backend: the HTTP API behind UivaApi, BaseApi and NotifyApi. It runs on
// loopback, keeps its state in memory and answers the app's form POSTs with {code, msg, data}.
// Seed data (hosts, regions, gifts, pay options, ...) comes from stubs/stubs/backend/seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Start: {@code java stubs.backend.BackendServer [port] [seed file] [IM host:port]}; port 0 or none
 * picks a free one, and the base URL is printed. The app reads it from the system property
 * uiva.base_url. Requests carry the session as the "uid" and "session" headers; an endpoint that
 * needs one answers HTTP 401 without a valid session.
 */
public class BackendServer {
    public static final String DEFAULT_SEED = "stubs/stubs/backend/seed.json";

    private static final int CODE_OK = 0;
    private static final int CODE_BAD_REQUEST = 400;
    private static final int CODE_SESSION_INVALID = 401;
    private static final int CODE_NOT_FOUND = 404;

    /** Kinds of wallet account. */
    private static final int ACCOUNT_COIN = 1;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private final Map<Long, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Long> deviceAccounts = new ConcurrentHashMap<>();
    private final Map<Long, String> sessions = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, Float>> wallets = new ConcurrentHashMap<>();
    private final Map<Long, JsonArray> coupons = new ConcurrentHashMap<>();
    private final Map<Long, Set<Integer>> signedDays = new ConcurrentHashMap<>();
    private final Map<Long, Order> orders = new ConcurrentHashMap<>();
    private final Map<Long, Boolean> orderCredited = new ConcurrentHashMap<>();
    private final Map<Long, Long> startups = new ConcurrentHashMap<>();
    private final AtomicLong nextUid = new AtomicLong(100001);
    private final AtomicLong nextId = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();

    private volatile String socketHost;
    private volatile int socketPort;
    private HttpServer server;

    private static final class Order {
        final long id;
        final long uid;
        final long optionId;
        final int payMode;
        volatile boolean paid;

        Order(long id, long uid, long optionId, int payMode) {
            this.id = id;
            this.uid = uid;
            this.optionId = optionId;
            this.payMode = payMode;
        }
    }

    private interface Handler {
        JsonElement handle(Request request);
    }

    private static final class Request {
        final Map<String, String> params;
        final Long uid;

        Request(Map<String, String> params, Long uid) {
            this.params = params;
            this.uid = uid;
        }

        String get(String name) {
            return params.get(name);
        }

        long getLong(String name, long fallback) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                return fallback;
            }
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_BAD_REQUEST, "bad " + name);
            }
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public BackendServer() throws IOException {
        this(Paths.get(DEFAULT_SEED));
    }

    public BackendServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement host : seed.getAsJsonArray("hosts")) {
            JsonObject user = host.getAsJsonObject().deepCopy();
            users.put(user.get("uid").getAsLong(), user);
        }
        register();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
        if (args.length > 2) {
            int colon = args[2].lastIndexOf(':');
            backend.setSocketAddress(args[2].substring(0, colon), Integer.parseInt(args[2].substring(colon + 1)));
        }
        backend.start(port);
        System.out.println("backend stand-in at " + backend.getBaseUrl());
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (system property uiva.base_url). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The IM server the config answer names. */
    public void setSocketAddress(String host, int port) {
        this.socketHost = host;
        this.socketPort = port;
    }

    /** The seeded hosts, for the IM stand-in to play. */
    public JsonArray getHosts() {
        return seed.getAsJsonArray("hosts").deepCopy();
    }

    /** True when token is the live session of uid; for the IM stand-in. */
    public boolean checkSession(long uid, String token) {
        return token != null && token.equals(sessions.get(uid));
    }

    /**
     * Marks an order paid, as a store would after a purchase. Only test code calls this: outside
     * the tests no purchase completes.
     */
    public void markOrderPaid(long orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        order.paid = true;
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Handler handler = handlers.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                status = 404;
                throw new ApiError(CODE_NOT_FOUND, "no endpoint " + path);
            }
            Long uid = sessionUid(exchange);
            if (uid == null && !open.contains(path)) {
                status = 401;
                throw new ApiError(CODE_SESSION_INVALID, "session invalid");
            }
            Map<String, String> params = parseForm(readBody(exchange.getRequestBody()));
            JsonElement data = handler.handle(new Request(params, uid));
            envelope.addProperty("code", CODE_OK);
            envelope.addProperty("msg", "ok");
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Long sessionUid(HttpExchange exchange) {
        String uid = exchange.getRequestHeaders().getFirst("uid");
        String token = exchange.getRequestHeaders().getFirst("session");
        if (uid == null || token == null) {
            return null;
        }
        try {
            long id = Long.parseLong(uid);
            return checkSession(id, token) ? id : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        if (body.isEmpty()) {
            return params;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    // ------------------------------------------------------------------ endpoints

    private void openEndpoint(String path, Handler handler) {
        handlers.put(path, handler);
        open.add(path);
    }

    private void register() {
        openEndpoint("config", this::config);
        openEndpoint("common/ticket", r -> wrap("login_entries", seed.get("ticket").deepCopy()));
        openEndpoint("common/stats_app_startup", this::appStartup);
        openEndpoint("login/device", this::loginDevice);
        handlers.put("user_info", this::userInfo);
        handlers.put("pay/all_options", r -> wrap("vip", payOptions().get("vip").deepCopy()));
        handlers.put("pay/all_options_discount", r -> wrap("common", payOptions().get("discount").deepCopy()));
        handlers.put("pay/order", this::payOrder);
        handlers.put("pay/check", this::payCheck);
        handlers.put("profile/coupons", r -> wrap("coupons", couponsOf(r.uid).deepCopy()));
        handlers.put("live/gifts", this::gifts);
        handlers.put("webcasters/list_regions", r -> wrap("regions", seed.get("regions").deepCopy()));
        handlers.put("webcasters/discover", this::discover);
        handlers.put("configs/detail", this::configsDetail);
        handlers.put("sign_in/list", this::signInList);
        handlers.put("operational_activity/list", r -> wrap("activities", seed.get("activities").deepCopy()));
        handlers.put("wallet/accounts", this::walletAccounts);
    }

    /**
     * The app asks config twice: UivaApi.config sends client_info and reads the app's settings;
     * BaseApi.config sends nothing and reads only the map of socket address lists.
     */
    private JsonElement config(Request r) {
        JsonObject data = new JsonObject();
        if (r.get("client_info") != null) {
            data.addProperty("app_audit", 0);
            data.addProperty("show_chat_price", 1);
        }
        JsonArray sockets = new JsonArray();
        if (socketHost != null) {
            JsonObject socket = new JsonObject();
            socket.addProperty("host", socketHost);
            socket.addProperty("port", socketPort);
            sockets.add(socket);
        }
        data.add("socket_urls", sockets);
        return data;
    }

    private JsonElement appStartup(Request r) {
        long appId = r.getLong("app_id", 0);
        if (appId <= 0 || !startups.containsKey(appId)) {
            appId = nextId.getAndIncrement();
            startups.put(appId, System.currentTimeMillis());
        }
        JsonObject data = new JsonObject();
        data.addProperty("app_id", appId);
        return data;
    }

    /** One account per device: the first login creates it, later ones get a new session for it. */
    private JsonElement loginDevice(Request r) {
        String clientInfo = r.get("client_info");
        String deviceId = null;
        if (clientInfo != null && !clientInfo.isEmpty()) {
            try {
                JsonElement device = JsonParser.parseString(clientInfo).getAsJsonObject().get("device_id");
                deviceId = device == null || device.isJsonNull() ? null : device.getAsString();
            } catch (RuntimeException e) {
                throw new ApiError(CODE_BAD_REQUEST, "bad client_info");
            }
        }
        if (deviceId == null || deviceId.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, "device_id missing");
        }
        long uid = deviceAccounts.computeIfAbsent(deviceId, d -> createAccount());
        return loginData(uid);
    }

    private long createAccount() {
        long uid = nextUid.getAndIncrement();
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("ucode", String.valueOf(uid));
        user.addProperty("nick_name", "");
        user.addProperty("gender", 0);
        users.put(uid, user);
        Map<Integer, Float> wallet = new ConcurrentHashMap<>();
        wallet.put(ACCOUNT_COIN, 0f);
        wallets.put(uid, wallet);
        JsonArray own = new JsonArray();
        for (JsonElement template : seed.getAsJsonArray("new_account_coupons")) {
            JsonObject coupon = template.getAsJsonObject().deepCopy();
            long id = nextId.getAndIncrement();
            coupon.addProperty("id", id);
            coupon.addProperty("user_coupon_id", id);
            own.add(coupon);
        }
        coupons.put(uid, own);
        return uid;
    }

    private JsonObject loginData(long uid) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        sessions.put(uid, token.toString());
        JsonObject data = new JsonObject();
        data.add("user", userJson(uid));
        data.addProperty("session", token.toString());
        data.addProperty("secret", token.substring(0, 16));
        return data;
    }

    private JsonObject userJson(long uid) {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new ApiError(CODE_NOT_FOUND, "no user " + uid);
        }
        JsonObject copy = user.deepCopy();
        Map<Integer, Float> wallet = wallets.get(uid);
        if (wallet != null) {
            copy.addProperty("balance", wallet.getOrDefault(ACCOUNT_COIN, 0f));
        }
        return copy;
    }

    /** The session's own user, or the one named by uid. */
    private JsonElement userInfo(Request r) {
        return wrap("user", userJson(r.getLong("uid", r.uid)));
    }

    private JsonObject payOptions() {
        return seed.getAsJsonObject("pay_options");
    }

    private JsonObject findOption(long optionId) {
        for (String group : new String[]{"vip", "coin", "discount"}) {
            for (JsonElement option : payOptions().getAsJsonArray(group)) {
                if (option.getAsJsonObject().get("id").getAsLong() == optionId) {
                    return option.getAsJsonObject();
                }
            }
        }
        throw new ApiError(CODE_BAD_REQUEST, "no option " + optionId);
    }

    private JsonElement payOrder(Request r) {
        long optionId = r.getLong("option_id", 0);
        JsonObject option = findOption(optionId);
        Order order = new Order(nextId.getAndIncrement(), r.uid, optionId, (int) r.getLong("pay_mode", 0));
        orders.put(order.id, order);
        JsonObject info = new JsonObject();
        info.addProperty("order_id", order.id);
        info.addProperty("google_prod_id", option.has("google_prod_id") ? option.get("google_prod_id").getAsString() : "");
        info.addProperty("jump_type", 0);
        return wrap("order", info);
    }

    /** Reports whether the order is paid; a paid order credits its coins once. */
    private JsonElement payCheck(Request r) {
        Order order = orders.get(r.getLong("order_id", 0));
        if (order == null || order.uid != r.uid) {
            throw new ApiError(CODE_BAD_REQUEST, "no such order");
        }
        JsonObject data = new JsonObject();
        synchronized (order) {
            if (order.paid && !Boolean.TRUE.equals(orderCredited.get(order.id))) {
                JsonObject option = findOption(order.optionId);
                if (option.has("account_type") && option.get("account_type").getAsInt() == ACCOUNT_COIN) {
                    float coins = option.get("value").getAsFloat()
                        + (option.has("extra_value") ? option.get("extra_value").getAsFloat() : 0f);
                    wallets.get(order.uid).merge(ACCOUNT_COIN, coins, Float::sum);
                }
                orderCredited.put(order.id, true);
            }
        }
        data.addProperty("result", order.paid ? "1" : "0");
        return data;
    }

    private JsonArray couponsOf(long uid) {
        return coupons.computeIfAbsent(uid, u -> new JsonArray());
    }

    private JsonElement gifts(Request r) {
        JsonObject data = new JsonObject();
        data.add("types", seed.get("gift_types").deepCopy());
        data.add("gifts", seed.get("gifts").deepCopy());
        return data;
    }

    /** Hosts, optionally of the regions named (comma separated), one page at a time. */
    private JsonElement discover(Request r) {
        int page = (int) Math.max(1, r.getLong("page", 1));
        int pageSize = (int) Math.max(1, r.getLong("page_size", 20));
        String regions = r.get("regions");
        Set<String> wanted = new HashSet<>();
        if (regions != null && !regions.isEmpty()) {
            for (String code : regions.split(",")) {
                wanted.add(code.trim());
            }
        }
        JsonArray matching = new JsonArray();
        for (JsonElement host : seed.getAsJsonArray("hosts")) {
            long uid = host.getAsJsonObject().get("uid").getAsLong();
            JsonObject user = userJson(uid);
            if (wanted.isEmpty() || (user.has("regionCode") && wanted.contains(user.get("regionCode").getAsString()))) {
                matching.add(user);
            }
        }
        JsonArray records = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(matching.size(), from + pageSize); i++) {
            records.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("page", page);
        data.addProperty("total", matching.size());
        data.addProperty("has_more", from + pageSize < matching.size());
        return data;
    }

    private JsonElement configsDetail(Request r) {
        JsonObject data = new JsonObject();
        if ("banner".equals(r.get("name"))) {
            data.add("bannerList", seed.get("banners").deepCopy());
        }
        return data;
    }

    /**
     * The seven-day calendar of the session's user: the days signed so far are taken, the next
     * one can be taken, the rest are not due.
     */
    private JsonElement signInList(Request r) {
        Set<Integer> signed = signedDays.computeIfAbsent(r.uid, u -> ConcurrentHashMap.newKeySet());
        JsonObject calendar = seed.getAsJsonObject("sign_in");
        JsonArray items = new JsonArray();
        boolean rewardful = false;
        for (JsonElement day : calendar.getAsJsonArray("days")) {
            JsonObject item = day.getAsJsonObject().deepCopy();
            int num = item.get("num").getAsInt();
            int status = signed.contains(num) ? 2 : (num == signed.size() + 1 ? 1 : 0);
            rewardful |= status == 1;
            item.addProperty("status_free", status);
            item.addProperty("status_pay", status);
            items.add(item);
        }
        JsonObject signIn = new JsonObject();
        signIn.addProperty("paid", false);
        signIn.addProperty("rewardful", rewardful);
        signIn.add("option", findOption(calendar.get("option_id").getAsLong()).deepCopy());
        signIn.add("item_list", items);
        return wrap("sign_in", signIn);
    }

    private JsonElement walletAccounts(Request r) {
        JsonArray accounts = new JsonArray();
        for (Map.Entry<Integer, Float> entry : wallets.computeIfAbsent(r.uid, u -> new ConcurrentHashMap<>()).entrySet()) {
            JsonObject account = new JsonObject();
            account.addProperty("type", entry.getKey());
            account.addProperty("amount", entry.getValue());
            accounts.add(account);
        }
        return wrap("accounts", accounts);
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(name, value);
        return data;
    }
}
