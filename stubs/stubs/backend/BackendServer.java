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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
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
    /** The VIP account the profile tab reads beside the coins; VIP is sold as options of ACCOUNT_VIP. */
    private static final int ACCOUNT_VIP_WALLET = 3;
    private static final int ACCOUNT_VIP = 9;
    /** The pay mode of Google Play; the others are paid on the stand-in's web page. */
    private static final int PAY_MODE_GOOGLE = 4;
    /** Kinds of wallet transaction, as seeded in trans_types. */
    private static final int TRANS_RECHARGE = 1;
    private static final int TRANS_SIGN_IN = 2;
    private static final int TRANS_GIFT = 3;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private final Map<Long, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Long> deviceAccounts = new ConcurrentHashMap<>();
    private final Map<Long, String> sessions = new ConcurrentHashMap<>();
    /** Accounts by mobile (with their passwords) and by third-party login ("account_type:id"). */
    private final Map<String, Long> mobileAccounts = new ConcurrentHashMap<>();
    private final Map<Long, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Long> snsAccounts = new ConcurrentHashMap<>();
    /** The captcha last sent to each mobile. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, Float>> wallets = new ConcurrentHashMap<>();
    private final Map<Long, JsonArray> coupons = new ConcurrentHashMap<>();
    private final Map<Long, Set<Integer>> signedDays = new ConcurrentHashMap<>();
    private final Map<Long, Order> orders = new ConcurrentHashMap<>();
    private final Map<Long, Boolean> orderCredited = new ConcurrentHashMap<>();
    /** Each user's wallet transactions (UserAccountTrans plus account_type), newest last. */
    private final Map<Long, List<JsonObject>> bills = new ConcurrentHashMap<>();
    /** The day (in the user's time zone) of each user's last sign-in reward, and that zone. */
    private final Map<Long, String> lastSignIn = new ConcurrentHashMap<>();
    private final Map<Long, String> signInZones = new ConcurrentHashMap<>();
    /** Each user's system notice thread (UserSysnotify, oldest first) and the last id read. */
    private final Map<Long, List<JsonObject>> notices = new ConcurrentHashMap<>();
    private final Map<Long, Long> noticesRead = new ConcurrentHashMap<>();
    private final Set<Long> startups = ConcurrentHashMap.newKeySet();
    /** Who each user follows, and whom each user blocks, in the order added. */
    private final Map<Long, Set<Long>> follows = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> blocks = new ConcurrentHashMap<>();
    private final List<long[]> calls = Collections.synchronizedList(new ArrayList<>());
    /** For each user, the visitors of the profile by visitor uid (UserVisitor without the user). */
    private final Map<Long, Map<Long, JsonObject>> guests = new ConcurrentHashMap<>();
    /** Uploaded files by id: the HttpImage answered, and the bytes served under files/id. */
    private final Map<Long, JsonObject> uploads = new ConcurrentHashMap<>();
    private final Map<Long, byte[]> files = new ConcurrentHashMap<>();
    private final long startTime = System.currentTimeMillis();
    private final AtomicLong nextUid = new AtomicLong(100001);
    private final AtomicLong nextId = new AtomicLong(1);
    private final SecureRandom random = new SecureRandom();

    private volatile java.util.function.LongFunction<JsonObject> onlineStatusOf = uid -> null;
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
        /** The "file" part of a multipart upload. */
        byte[] file;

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

    public BackendServer(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement host : seed.getAsJsonArray("hosts")) {
            JsonObject user = host.getAsJsonObject().deepCopy();
            users.put(user.get("uid").getAsLong(), user);
        }
        for (JsonElement account : seed.getAsJsonArray("mobile_accounts")) {
            long uid = createAccount();
            account.getAsJsonObject().getAsJsonObject("user").entrySet().forEach(e -> users.get(uid).add(e.getKey(), e.getValue().deepCopy()));
            mobileAccounts.put(users.get(uid).get("mobile").getAsString(), uid);
            passwords.put(uid, account.getAsJsonObject().get("password").getAsString());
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

    /** The seeded pay options by group (vip, coin, discount), for the store's catalogue. */
    public JsonObject getPayOptions() {
        return payOptions().deepCopy();
    }

    /** The coins in the user's wallet; for the IM stand-in's call checks. */
    public long balanceOf(long uid) {
        Map<Integer, Float> wallet = wallets.get(uid);
        return wallet == null ? 0L : (long) (float) wallet.getOrDefault(ACCOUNT_COIN, 0f);
    }

    /** The host's price of a minute of call; for the IM stand-in's call checks. */
    public int chatPriceOf(long uid) {
        JsonObject user = users.get(uid);
        return user == null || !user.has("chatPrice") ? 0 : user.get("chatPrice").getAsInt();
    }

    /** The IM server's status of a user (OnlineStatus: uid, online, on_call), which user_info carries. */
    public void setOnlineStatusLookup(java.util.function.LongFunction<JsonObject> onlineStatusOf) {
        this.onlineStatusOf = onlineStatusOf;
    }

    /** True when token is the live session of uid; for the IM stand-in. */
    public boolean checkSession(long uid, String token) {
        return token != null && token.equals(sessions.get(uid));
    }

    /** Whether uid has blocked target. */
    public boolean isBlocking(long uid, long target) {
        return setOf(blocks, uid).contains(target);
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

    /** The captcha last sent to mobile, as its owner would read it off the SMS; for test code. */
    public String sentCaptcha(String mobile) {
        return captchas.get(mobile);
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/") && "GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path.substring("files/".length()));
                return;
            }
            if (path.equals("h5/bridge") && "GET".equals(exchange.getRequestMethod())) {
                serveBridgePage(exchange);
                return;
            }
            if (path.startsWith("pages/") && "GET".equals(exchange.getRequestMethod())) {
                servePage(exchange, path.substring("pages/".length()));
                return;
            }
            if (path.startsWith("h5/") && "GET".equals(exchange.getRequestMethod())) {
                serveH5Page(exchange, path.substring("h5/".length()));
                return;
            }
            if (path.startsWith("media/") && "GET".equals(exchange.getRequestMethod())) {
                serveMedia(exchange, path.substring("media/".length()));
                return;
            }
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
            byte[] body = readBody(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request;
            if (type != null && type.startsWith("multipart/form-data")) {
                request = new Request(new HashMap<>(), uid);
                request.file = filePart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
            } else {
                request = new Request(parseForm(new String(body, StandardCharsets.UTF_8)), uid);
            }
            JsonElement data = handler.handle(request);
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

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** The content of the part named "file" of a multipart body. */
    private static byte[] filePart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String marker = new String(delimiter, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("--" + boundary);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = headersEnd < 0 ? -1 : text.indexOf(marker, headersEnd);
            if (next < 0) {
                break;
            }
            if (text.substring(at, headersEnd).contains("name=\"file\"")) {
                return java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            at = next + 2;
        }
        throw new ApiError(CODE_BAD_REQUEST, "file missing");
    }

    /**
     * A small page that talks to H5PageAc over the JsBridge protocol (yy:// messages): it answers
     * the app's share_info and show_native_android calls and asks the app to close (native_close).
     */
    private void serveBridgePage(HttpExchange exchange) throws IOException {
        String share = "{\"title\":\"Uiva\",\"content\":\"Video chat with hosts on Uiva\",\"url\":\"" + getBaseUrl() + "h5/bridge\"}";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Uiva bridge</title></head><body>\n"
                + "<h1>Uiva</h1><button id=\"close\" onclick=\"send({handlerName:'native_close',data:'{}'})\">Close</button>\n"
                + "<video src=\"" + getBaseUrl() + "media/host.mp4\" controls></video>\n"
                + "<script>\n"
                + "var answers = {share_info: function (data) { return JSON.stringify(" + share + "); },\n"
                + "  show_native_android: function (data) { return ''; }};\n"
                + "function send(message) { location.href = 'yy://' + encodeURIComponent(JSON.stringify(message)); }\n"
                + "window.WebViewJavascriptBridge = {_handleMessageFromNative: function (text) {\n"
                + "  var message = JSON.parse(text);\n"
                + "  var answer = answers[message.handlerName];\n"
                + "  if (message.callbackId && answer) send({responseId: message.callbackId, responseData: answer(message.data)});\n"
                + "}};\n"
                + "</script></body></html>\n";
        sendHtml(exchange, html);
    }

    private void serveFile(HttpExchange exchange, String id) throws IOException {
        byte[] content = null;
        try {
            content = files.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // answered as not found
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    /**
     * The web pages the app opens: a seeded page by name, or pay/ORDER, the web pay check page of
     * an order, which says whether it is paid and links back to the app (uiva://pay).
     */
    private void servePage(HttpExchange exchange, String name) throws IOException {
        String html = null;
        if (name.startsWith("pay/")) {
            Order order = null;
            try {
                order = orders.get(Long.parseLong(name.substring("pay/".length())));
            } catch (NumberFormatException ignored) {
                // answered as not found
            }
            if (order != null) {
                String status = order.paid ? "paid" : "unpaid";
                html = "<html><body><h3>Order " + order.id + ": " + status + "</h3>"
                    + "<a href=\"uiva://pay?paymode=" + order.payMode + "&orderid=" + order.id + "&status=" + status
                    + "\">Back to the app</a></body></html>";
            }
        } else if (seed.has("pages") && seed.getAsJsonObject("pages").has(name)) {
            html = seed.getAsJsonObject("pages").get(name).getAsString();
        }
        if (html == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        sendHtml(exchange, html);
    }

    /** The web pages the app opens: a title and a line each. */
    private static void serveH5Page(HttpExchange exchange, String name) throws IOException {
        String title = "privacy".equals(name) ? "Privacy Policy"
            : "eula".equals(name) ? "User Agreement" : "share".equals(name) ? "Invite a friend"
            : "about".equals(name) ? "About us" : null;
        if (title == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        sendHtml(exchange, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
            + title + "</h1><p>This page stands in for the service's " + title.toLowerCase() + " page.</p></body></html>");
    }

    private static void sendHtml(HttpExchange exchange, String html) throws IOException {
        byte[] content = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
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
        openEndpoint("login", this::loginMobile);
        openEndpoint("login/sns", this::loginSns);
        openEndpoint("mobile/captcha", this::sendCaptcha);
        openEndpoint("mobile/check_captcha", r -> {
            checkCaptcha(r.get("mobile"), r.get("captcha"), false);
            return wrap("mobile", new com.google.gson.JsonPrimitive(r.get("mobile")));
        });
        openEndpoint("reset_pwd", this::resetPassword);
        handlers.put("logout", r -> {
            sessions.remove(r.uid);
            return null;
        });
        handlers.put("user_info", this::userInfo);
        handlers.put("user_skill/discover_detail", this::discoverDetail);
        handlers.put("profile/country_regions", this::countryRegions);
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
        handlers.put("operational_activity/list", this::operationalActivities);
        handlers.put("lottery/confirmUserWonItem", this::confirmUserWonItem);
        handlers.put("wallet/accounts", this::walletAccounts);
        handlers.put("webcasters/like", r -> page(r, userViews(r.uid, setOf(follows, r.uid))));

        handlers.put("follow/yes", r -> follow(r, true));
        handlers.put("follow/no", r -> follow(r, false));
        handlers.put("user_info/follows", r -> page(r, userViews(r.uid, setOf(follows, r.getLong("uid", r.uid)))));
        handlers.put("user_info/followers", r -> page(r, userViews(r.uid, followersOf(r.getLong("uid", r.uid)))));
        handlers.put("profile/to_black", r -> block(r, true));
        handlers.put("profile/remove_black", r -> block(r, false));
        handlers.put("profile/black_list", r -> page(r, userViews(r.uid, setOf(blocks, r.uid))));
        handlers.put("report_spam", r -> null);
        handlers.put("call/list_calls_for_user", this::callRecords);
        handlers.put("profile/list_guest", this::guestList);

        handlers.put("user_info/fill", this::fillProfile);
        handlers.put("profile/edit", this::editProfile);
        handlers.put("profile/update_gender", this::editProfile);
        handlers.put("profile/update_country", this::updateCountry);
        handlers.put("profile/update_no_disturb", r -> {
            int noDisturb = (int) r.getLong("no_disturb", 0);
            users.get(r.uid).addProperty("no_disturb", noDisturb);
            JsonObject data = new JsonObject();
            data.addProperty("no_disturb", noDisturb);
            return data;
        });
        handlers.put("profile/gifts", r -> wrap("gifts", listField(existing(r.getLong("uid", r.uid)), "gifts")));
        handlers.put("profile/pic_video_list", r -> wrap("pic_video_list", listField(users.get(r.uid), "userMedias")));
        handlers.put("wallet/account", this::walletAccount);
        handlers.put("wallet/bill", r -> bill(r, false));
        handlers.put("wallet/revenue", r -> bill(r, true));
        handlers.put("pay/option_detail", r -> wrap("option", findOption(r.getLong("option_id", 0)).deepCopy()));
        handlers.put("pay/option_detail_discount", r -> wrap("option", findOption(r.getLong("option_id", 0)).deepCopy()));
        handlers.put("pay/batch_check", this::batchCheck);
        handlers.put("pay/update_receipt", r -> null);

        handlers.put("sign_in/get_reward", this::signInReward);
        handlers.put("sign_in/stats", r -> null);
        handlers.put("sys_notify/list", this::noticeList);
        handlers.put("sys_notify/latest_info", this::noticeLatestInfo);
        handlers.put("sys_notify/save_user_reply", this::saveReply);
        handlers.put("sys_notify/delete_user_reply", r -> {
            long id = r.getLong("id", 0);
            if (!noticesOf(r.uid).removeIf(n -> n.get("notify_id").getAsLong() == id && n.get("uid").getAsLong() == r.uid)) {
                throw new ApiError(CODE_BAD_REQUEST, "no reply " + id);
            }
            return null;
        });

        handlers.put("webcasters/feature_users", this::featureUsers);
        handlers.put("top_coin/anchors", r -> {
            JsonArray top = new JsonArray();
            ranked(r, null, (a, b) -> Float.compare(giftValue(b), giftValue(a))).forEach(top::add);
            return wrap("top_anchors", top);
        });
        for (String kind : new String[]{"image", "video", "voice"}) {
            handlers.put("upload/" + kind, this::upload);
        }
    }

    /**
     * The app asks config twice: UivaApi.config sends client_info and reads the app's settings;
     * BaseApi.config sends nothing and reads only the map of socket address lists.
     */
    private JsonElement config(Request r) {
        JsonObject data = new JsonObject();
        if (r.get("client_info") != null) {
            data.addProperty("app_audit", seed.has("app_audit") ? seed.get("app_audit").getAsInt() : 0);
            data.addProperty("show_chat_price", 1);
            data.add("extensions", seed.get("extensions").deepCopy());
            data.add("track_types", seed.get("track_types").deepCopy());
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
        if (appId <= 0 || !startups.contains(appId)) {
            appId = nextId.getAndIncrement();
            startups.add(appId);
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

    /** By mobile and password, or by mobile and the captcha sent to it. */
    private JsonElement loginMobile(Request r) {
        Long uid = mobileAccounts.get(required(r, "mobile"));
        if (r.get("password") != null && !r.get("password").isEmpty()) {
            if (uid == null || !r.get("password").equals(passwords.get(uid))) {
                throw new ApiError(CODE_BAD_REQUEST, "wrong account or password");
            }
        } else {
            checkCaptcha(r.get("mobile"), r.get("captcha"), true);
            if (uid == null) {
                throw new ApiError(CODE_NOT_FOUND, "no account for " + r.get("mobile"));
            }
        }
        return loginData(uid);
    }

    /** A third-party login: the account is the one of that login kind and access token; the first login creates it. */
    private JsonElement loginSns(Request r) {
        String id = required(r, "access_token");
        long uid = snsAccounts.computeIfAbsent(r.getLong("account_type", 0) + ":" + id, k -> createAccount());
        return loginData(uid);
    }

    /** Sets the password of the mobile's account; the caller's session stays as it is. */
    private JsonElement resetPassword(Request r) {
        String mobile = required(r, "mobile");
        String password = required(r, "password");
        checkCaptcha(mobile, r.get("captcha"), true);
        Long uid = mobileAccounts.get(mobile);
        if (uid == null) {
            throw new ApiError(CODE_NOT_FOUND, "no account for " + mobile);
        }
        passwords.put(uid, password);
        users.get(uid).addProperty("has_pwd", true);
        return wrap("user", userJson(uid));
    }

    /** The stand-in's SMS: the captcha is printed instead of sent. */
    private JsonElement sendCaptcha(Request r) {
        String mobile = required(r, "mobile");
        String captcha = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, captcha);
        System.out.println("backend stand-in: captcha for " + mobile + " is " + captcha);
        return wrap("mobile", new com.google.gson.JsonPrimitive(mobile));
    }

    private void checkCaptcha(String mobile, String captcha, boolean use) {
        if (mobile == null || captcha == null || !captcha.equals(captchas.get(mobile))) {
            throw new ApiError(CODE_BAD_REQUEST, "wrong captcha");
        }
        if (use) {
            captchas.remove(mobile);
        }
    }

    private static String required(Request r, String name) {
        String value = r.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, name + " missing");
        }
        return value;
    }

    private long createAccount() {
        long uid = nextUid.getAndIncrement();
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("ucode", String.valueOf(uid));
        user.addProperty("nick_name", "");
        user.addProperty("avatar_url", ""); // none yet: the same empty value in every answer
        user.addProperty("gender", 0);
        user.addProperty("status", 1); // a live account's (the app counts status > 0 as logged in)
        users.put(uid, user);
        Map<Integer, Float> wallet = new ConcurrentHashMap<>();
        wallet.put(ACCOUNT_COIN, 0f);
        wallet.put(ACCOUNT_VIP_WALLET, 0f);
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
        if (copy.has("vipExpireTime") && copy.get("vipExpireTime").getAsLong() < System.currentTimeMillis()) {
            copy.addProperty("vip", 0);
        }
        Map<Integer, Float> wallet = wallets.get(uid);
        if (wallet != null) {
            copy.addProperty("balance", wallet.getOrDefault(ACCOUNT_COIN, 0f));
        }
        return copy;
    }

    /** The session's own user, or the one named by uid, whose visitors then count this visit. */
    private JsonElement userInfo(Request r) {
        long uid = r.getLong("uid", r.uid);
        JsonObject user = userView(r.uid, uid);
        user.add("onlineStatus", onlineStatusOf.apply(uid));
        if (uid != r.uid) {
            JsonObject visit = guests.computeIfAbsent(uid, u -> new ConcurrentHashMap<>())
                .computeIfAbsent(r.uid, v -> new JsonObject());
            synchronized (visit) {
                visit.addProperty("access_count", visit.has("access_count") ? visit.get("access_count").getAsInt() + 1 : 1);
                visit.addProperty("update_time", System.currentTimeMillis());
                visit.addProperty("visit_place", 0);
            }
        }
        return wrap("user", user);
    }

    /** Another user's profile: the user (a visit, as user_info counts one) and their pictures and videos. */
    private JsonElement discoverDetail(Request r) {
        JsonObject detail = userInfo(r).getAsJsonObject();
        detail.add("pic_video_list", listField(existing(r.getLong("uid", r.uid)), "userMedias"));
        return wrap("discover_detail", detail);
    }

    /** The seeded regions as the countries a user can pick (ProfileRegion). */
    private JsonElement countryRegions(Request r) {
        JsonArray regions = new JsonArray();
        for (JsonElement region : seed.getAsJsonArray("regions")) {
            JsonObject seeded = region.getAsJsonObject();
            JsonObject country = new JsonObject();
            country.add("id", seeded.get("id"));
            country.add("code", seeded.get("region_code"));
            for (String field : new String[]{"name", "icon", "letter"}) {
                country.add(field, seeded.get(field));
            }
            regions.add(country);
        }
        return wrap("countryRegions", regions);
    }

    private JsonObject existing(long uid) {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new ApiError(CODE_NOT_FOUND, "no user " + uid);
        }
        return user;
    }

    private static JsonArray listField(JsonObject object, String name) {
        JsonElement list = object == null ? null : object.get(name);
        return list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    private static Set<Long> setOf(Map<Long, Set<Long>> relation, long uid) {
        return relation.computeIfAbsent(uid, u -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private List<Long> followersOf(long uid) {
        List<Long> followers = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : follows.entrySet()) {
            if (entry.getValue().contains(uid)) {
                followers.add(entry.getKey());
            }
        }
        return followers;
    }

    /**
     * The user as the viewer sees it: follow is 1 when the viewer follows them, relation holds
     * User.RELATION_BUDDY (2) when both follow each other and User.RELATION_BLOCKED (4) when the
     * viewer blocks them.
     */
    private JsonObject userView(Long viewer, long uid) {
        JsonObject user = userJson(uid);
        if (user.has("country")) {
            JsonObject extend = user.has("extend") ? user.getAsJsonObject("extend") : new JsonObject();
            JsonObject profile = extend.has("profile") ? extend.getAsJsonObject("profile") : new JsonObject();
            profile.add("country_region", user.get("country"));
            extend.add("profile", profile);
            user.add("extend", extend);
        }
        user.addProperty("follow_count", setOf(follows, uid).size());
        user.addProperty("follower_count", followersOf(uid).size());
        if (viewer != null && viewer != uid) {
            boolean following = setOf(follows, viewer).contains(uid);
            user.addProperty("follow", following ? 1 : 0);
            user.addProperty("relation", (following && setOf(follows, uid).contains(viewer) ? 2 : 0)
                | (setOf(blocks, viewer).contains(uid) ? 4 : 0));
        }
        return user;
    }

    private List<JsonElement> userViews(Long viewer, Iterable<Long> uids) {
        List<JsonElement> views = new ArrayList<>();
        synchronized (uids) {
            for (long uid : uids) {
                views.add(userView(viewer, uid));
            }
        }
        return views;
    }

    /** A call that is over, as the IM stand-in reports it: caller, callee, seconds talked, start. */
    public void recordCall(long id, long from, long to, int duration, long createTime) {
        calls.add(new long[]{id, from, to, duration, createTime});
    }

    /** The session user's calls, newest first; direction 1 is a call the user made. */
    private JsonElement callRecords(Request r) {
        List<JsonElement> records = new ArrayList<>();
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                long[] call = calls.get(i);
                long other = call[1] == r.uid ? call[2] : call[1];
                if ((call[1] != r.uid && call[2] != r.uid) || !users.containsKey(other)) {
                    continue;
                }
                JsonObject record = new JsonObject();
                record.addProperty("id", call[0]);
                record.add("user", userView(r.uid, other));
                record.addProperty("direction", call[1] == r.uid ? 1 : 0);
                record.addProperty("duration", call[3]);
                record.addProperty("create_time", call[4]);
                records.add(record);
            }
        }
        return page(r, records);
    }

    /** One page (page from 1, page_size) of the list, as RspRecordsParams reads it. */
    private static JsonObject page(Request r, List<JsonElement> all) {
        int page = (int) Math.max(1, r.getLong("page", 1));
        int pageSize = (int) Math.max(1, r.getLong("page_size", 20));
        JsonArray records = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            records.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("page", page);
        data.addProperty("total", all.size());
        data.addProperty("has_more", from + pageSize < all.size());
        return data;
    }

    private long target(Request r) {
        long target = r.getLong("target_uid", 0);
        existing(target);
        if (target == r.uid) {
            throw new ApiError(CODE_BAD_REQUEST, "target is yourself");
        }
        return target;
    }

    private JsonElement follow(Request r, boolean yes) {
        long target = target(r);
        if (yes && setOf(blocks, r.uid).contains(target)) {
            throw new ApiError(CODE_BAD_REQUEST, "user blocked");
        }
        if (yes) {
            setOf(follows, r.uid).add(target);
        } else {
            setOf(follows, r.uid).remove(target);
        }
        JsonObject data = new JsonObject();
        data.addProperty("follow", yes);
        return data;
    }

    /** Blocking also ends the blocker's follow of the user. Answers the relation that follows. */
    private JsonElement block(Request r, boolean yes) {
        long target = target(r);
        if (yes) {
            setOf(blocks, r.uid).add(target);
            setOf(follows, r.uid).remove(target);
        } else {
            setOf(blocks, r.uid).remove(target);
        }
        JsonObject data = new JsonObject();
        data.add("relation", userView(r.uid, target).get("relation"));
        return data;
    }

    /** The visitors of the session's user, latest first. */
    private JsonElement guestList(Request r) {
        List<JsonElement> visitors = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> entry : guests.getOrDefault(r.uid, Collections.emptyMap()).entrySet()) {
            JsonObject visitor = entry.getValue().deepCopy();
            visitor.add("user", userView(r.uid, entry.getKey()));
            visitors.add(visitor);
        }
        visitors.sort((a, b) -> Long.compare(b.getAsJsonObject().get("update_time").getAsLong(),
            a.getAsJsonObject().get("update_time").getAsLong()));
        return page(r, visitors);
    }

    /**
     * The profile edits: each field sent is stored (avatar_id names an uploaded image,
     * pic_videos is the JSON list of the user's uploaded media as {id, type}, whose first picture
     * becomes the avatar; birthday sets the age). Answers the user.
     */
    private JsonElement editProfile(Request r) {
        JsonObject user = users.get(r.uid);
        synchronized (user) {
            for (String field : new String[]{"nick_name", "birthday", "signature"}) {
                if (r.get(field) != null) {
                    user.addProperty(field, r.get(field));
                }
            }
            if (r.get("birthday") != null && !r.get("birthday").isEmpty()) {
                setAge(user, r.get("birthday"));
            }
            if (r.get("gender") != null && !r.get("gender").isEmpty()) {
                user.addProperty("gender", r.getLong("gender", 0));
            }
            if (r.getLong("voice_id", 0) > 0) {
                JsonObject voice = new JsonObject();
                voice.addProperty("id", r.getLong("voice_id", 0));
                voice.add("voice_url", upload(r.getLong("voice_id", 0)).get("url"));
                user.add("voice", voice);
            }
            if (r.getLong("avatar_id", 0) > 0) {
                user.addProperty("avatar_id", r.getLong("avatar_id", 0));
                user.addProperty("avatar_url", upload(r.getLong("avatar_id", 0)).get("url").getAsString());
            }
            if (r.get("pic_videos") != null) {
                JsonArray medias = new JsonArray();
                for (JsonElement item : JsonParser.parseString(r.get("pic_videos")).getAsJsonArray()) {
                    long id = item.getAsJsonObject().get("id").getAsLong();
                    int type = item.getAsJsonObject().get("type").getAsInt();
                    JsonObject file = upload(id);
                    JsonObject media = new JsonObject();
                    media.addProperty("id", id);
                    media.addProperty("type", type);
                    if (type == 1) {
                        JsonObject image = new JsonObject();
                        image.addProperty("id", id);
                        image.addProperty("img_url", file.get("url").getAsString());
                        image.addProperty("width", file.get("width").getAsInt());
                        image.addProperty("height", file.get("height").getAsInt());
                        media.add("image", image);
                    } else {
                        JsonObject video = new JsonObject();
                        video.addProperty("id", id);
                        video.addProperty("video_url", file.get("url").getAsString());
                        media.add("video", video);
                    }
                    medias.add(media);
                }
                user.add("userMedias", medias);
                // The first picture of the profile is the user's avatar.
                if (medias.size() > 0 && medias.get(0).getAsJsonObject().get("type").getAsInt() == 1) {
                    user.addProperty("avatar_id", medias.get(0).getAsJsonObject().get("id").getAsLong());
                    user.add("avatar_url", medias.get(0).getAsJsonObject().getAsJsonObject("image").get("img_url"));
                }
            }
        }
        return wrap("user", userView(r.uid, r.uid));
    }

    /** The age (extend.profile.age) in whole years, today, of a birthday given as yyyy-MM-dd. */
    private static void setAge(JsonObject user, String birthday) {
        java.time.LocalDate born;
        try {
            born = java.time.LocalDate.parse(birthday.trim());
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(CODE_BAD_REQUEST, "bad birthday");
        }
        if (!user.has("extend") || !user.get("extend").isJsonObject()) {
            user.add("extend", new JsonObject());
        }
        JsonObject extend = user.getAsJsonObject("extend");
        if (!extend.has("profile") || !extend.get("profile").isJsonObject()) {
            extend.add("profile", new JsonObject());
        }
        extend.getAsJsonObject("profile").addProperty("age",
            java.time.Period.between(born, java.time.LocalDate.now(java.time.ZoneOffset.UTC)).getYears());
    }

    /** The first fill of a new account's profile; answers as a login does, with the live session. */
    private JsonElement fillProfile(Request r) {
        JsonObject user = editProfile(r).getAsJsonObject().getAsJsonObject("user");
        JsonObject data = wrap("user", user);
        data.addProperty("session", sessions.get(r.uid));
        data.addProperty("secret", sessions.get(r.uid).substring(0, 16));
        return data;
    }

    private JsonElement updateCountry(Request r) {
        JsonObject user = users.get(r.uid);
        synchronized (user) {
            setCountry(user, r.getLong("country_region_id", 0));
        }
        return wrap("user", userView(r.uid, r.uid));
    }

    /** The seeded region id becomes the user's country (a ProfileRegion) and region code. */
    private void setCountry(JsonObject user, long id) {
        for (JsonElement region : seed.getAsJsonArray("regions")) {
            JsonObject seeded = region.getAsJsonObject();
            if (seeded.get("id").getAsLong() == id) {
                JsonObject country = new JsonObject();
                country.addProperty("id", id);
                country.add("code", seeded.get("region_code"));
                for (String field : new String[]{"name", "icon", "letter"}) {
                    country.add(field, seeded.get(field));
                }
                user.add("country", country);
                user.add("regionCode", seeded.get("region_code"));
                return;
            }
        }
        throw new ApiError(CODE_BAD_REQUEST, "no region " + id);
    }

    /**
     * The seeded hosts as the viewer sees them, of the regions named in the parameter regionsParam
     * (comma separated) when given, ordered by order when given.
     */
    private List<JsonElement> ranked(Request r, String regionsParam, java.util.Comparator<Long> order) {
        String regions = regionsParam == null ? null : r.get(regionsParam);
        Set<String> wanted = new HashSet<>();
        if (regions != null && !regions.isEmpty()) {
            for (String code : regions.split(",")) {
                wanted.add(code.trim());
            }
        }
        List<Long> uids = new ArrayList<>();
        for (JsonElement host : seed.getAsJsonArray("hosts")) {
            JsonObject user = host.getAsJsonObject();
            if (wanted.isEmpty() || (user.has("regionCode") && wanted.contains(user.get("regionCode").getAsString()))) {
                uids.add(user.get("uid").getAsLong());
            }
        }
        if (order != null) {
            uids.sort(order);
        }
        return userViews(r.uid, uids);
    }

    /** The coins the gifts a user has received are worth, by the gift catalogue. */
    private float giftValue(long uid) {
        float value = 0;
        for (JsonElement received : listField(users.get(uid), "gifts")) {
            for (JsonElement gift : seed.getAsJsonArray("gifts")) {
                if (gift.getAsJsonObject().get("id").getAsLong() == received.getAsJsonObject().get("id").getAsLong()) {
                    value += gift.getAsJsonObject().get("price").getAsFloat() * received.getAsJsonObject().get("total_count").getAsInt();
                }
            }
        }
        return value;
    }

    /** The hosts of one seeded feature (collection); all hosts when no feature_id is sent. */
    private JsonElement featureUsers(Request r) {
        long featureId = r.getLong("feature_id", 0);
        if (featureId == 0) {
            return page(r, ranked(r, null, null));
        }
        for (JsonElement feature : seed.getAsJsonArray("features")) {
            if (feature.getAsJsonObject().get("id").getAsLong() == featureId) {
                List<Long> uids = new ArrayList<>();
                feature.getAsJsonObject().getAsJsonArray("uids").forEach(uid -> uids.add(uid.getAsLong()));
                return page(r, userViews(r.uid, uids));
            }
        }
        throw new ApiError(CODE_NOT_FOUND, "no feature " + featureId);
    }

    /** The user's notice thread; a new one starts with the seeded welcome notices. */
    private List<JsonObject> noticesOf(long uid) {
        return notices.computeIfAbsent(uid, u -> {
            List<JsonObject> thread = Collections.synchronizedList(new ArrayList<>());
            for (JsonElement template : seed.getAsJsonArray("sys_notices")) {
                JsonObject notice = template.getAsJsonObject().deepCopy();
                notice.addProperty("notify_id", nextId.getAndIncrement());
                notice.addProperty("uid", 0);
                notice.addProperty("publish_time", System.currentTimeMillis());
                thread.add(notice);
            }
            return thread;
        });
    }

    /**
     * The thread oldest first: the latest page_size (page 1, older pages after it), those older
     * than min_id (page_size of them), or all newer than max_id. What is listed counts as read.
     */
    private JsonElement noticeList(Request r) {
        List<JsonObject> thread;
        synchronized (noticesOf(r.uid)) {
            thread = new ArrayList<>(noticesOf(r.uid));
        }
        int pageSize = (int) Math.max(1, r.getLong("page_size", 20));
        long minId = r.getLong("min_id", 0);
        long maxId = r.getLong("max_id", 0);
        int end = thread.size();
        int from;
        if (maxId > 0) {
            from = end;
            while (from > 0 && thread.get(from - 1).get("notify_id").getAsLong() > maxId) {
                from--;
            }
        } else {
            if (minId > 0) {
                while (end > 0 && thread.get(end - 1).get("notify_id").getAsLong() >= minId) {
                    end--;
                }
            } else {
                end = Math.max(0, end - (int) (Math.max(1, r.getLong("page", 1)) - 1) * pageSize);
            }
            from = Math.max(0, end - pageSize);
        }
        JsonArray records = new JsonArray();
        for (JsonObject notice : thread.subList(from, end)) {
            records.add(notice.deepCopy());
            noticesRead.merge(r.uid, notice.get("notify_id").getAsLong(), Math::max);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("page", (int) r.getLong("page", 1));
        data.addProperty("total", thread.size());
        data.addProperty("has_more", maxId <= 0 && from > 0);
        return data;
    }

    /** The newest system notice and how many system notices are unread. */
    private JsonElement noticeLatestInfo(Request r) {
        JsonObject data = new JsonObject();
        int unread = 0;
        synchronized (noticesOf(r.uid)) {
            for (JsonObject notice : noticesOf(r.uid)) {
                if (notice.get("uid").getAsLong() == 0) {
                    data.add("title", notice.get("content"));
                    data.add("showTitle", notice.get("content"));
                    data.add("update_time", notice.get("publish_time"));
                    if (notice.get("notify_id").getAsLong() > noticesRead.getOrDefault(r.uid, 0L)) {
                        unread++;
                    }
                }
            }
        }
        data.addProperty("unread_count", unread);
        return data;
    }

    /**
     * The user's reply in the notice thread: text, an uploaded image/gif/voice/video, or a place.
     * Answers the stored reply in sys_notify.
     */
    private JsonElement saveReply(Request r) {
        JsonObject notice = new JsonObject();
        notice.addProperty("notify_id", nextId.getAndIncrement());
        notice.addProperty("local_id", r.getLong("local_id", 0));
        notice.addProperty("uid", r.uid);
        notice.addProperty("snap_type", r.getLong("snap_type", 0));
        String content = r.get("content") != null ? r.get("content") : r.get("location_name");
        notice.addProperty("content", content);
        for (String field : new String[]{"img_id", "voice_id", "video_id"}) {
            if (r.getLong(field, 0) > 0) {
                notice.add("img_url", upload(r.getLong(field, 0)).get("url"));
            }
        }
        if (content == null && !notice.has("img_url")) {
            throw new ApiError(CODE_BAD_REQUEST, "empty reply");
        }
        notice.addProperty("publish_time", System.currentTimeMillis());
        noticesOf(r.uid).add(notice);
        return wrap("sys_notify", notice.deepCopy());
    }

    private JsonObject upload(long id) {
        JsonObject file = uploads.get(id);
        if (file == null) {
            throw new ApiError(CODE_BAD_REQUEST, "no upload " + id);
        }
        return file.deepCopy();
    }

    /** Stores the uploaded file, served under files/id; answers its HttpImage (id, url, size). */
    private JsonElement upload(Request r) {
        if (r.file == null) {
            throw new ApiError(CODE_BAD_REQUEST, "file missing");
        }
        long id = nextId.getAndIncrement();
        int width = 0;
        int height = 0;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(r.file));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException e) {
            // not an image: no size
        }
        files.put(id, r.file);
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("url", getBaseUrl() + "files/" + id);
        file.addProperty("width", width);
        file.addProperty("height", height);
        uploads.put(id, file);
        return file;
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
        if (order.payMode != PAY_MODE_GOOGLE) {
            info.addProperty("check_page_url", getBaseUrl() + "pages/pay/" + order.id);
        }
        return wrap("order", info);
    }

    /** Reports whether the order is paid; a paid order credits its coins once. */
    private JsonElement payCheck(Request r) {
        Order order = ownOrder(r, r.getLong("order_id", 0));
        JsonObject data = new JsonObject();
        data.addProperty("result", settle(order) ? "1" : "0");
        return data;
    }

    private Order ownOrder(Request r, long orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.uid != r.uid) {
            throw new ApiError(CODE_BAD_REQUEST, "no such order");
        }
        return order;
    }

    /** True when the order is paid; the first time, its coins go to the wallet. */
    private boolean settle(Order order) {
        synchronized (order) {
            if (order.paid && !Boolean.TRUE.equals(orderCredited.get(order.id))) {
                JsonObject option = findOption(order.optionId);
                if (option.has("coins")) {
                    float coins = option.get("coins").getAsFloat()
                        + (option.has("coins_free") ? option.get("coins_free").getAsFloat() : 0f);
                    credit(order.uid, ACCOUNT_COIN, coins, TRANS_RECHARGE, Math.round(coins) + " Coins");
                } else if (option.has("account_type") && option.get("account_type").getAsInt() == ACCOUNT_COIN) {
                    float coins = option.get("value").getAsFloat()
                        + (option.has("extra_value") ? option.get("extra_value").getAsFloat() : 0f);
                    credit(order.uid, ACCOUNT_COIN, coins, TRANS_RECHARGE, option.get("name").getAsString());
                } else if (option.has("account_type") && option.get("account_type").getAsInt() == ACCOUNT_VIP) {
                    extendVip(order.uid, option.get("value").getAsLong());
                }
                orderCredited.put(order.id, true);
            }
        }
        return order.paid;
    }

    /** Makes the user VIP for days more, from the end of a VIP still running or from now. */
    private void extendVip(long uid, long days) {
        JsonObject user = users.get(uid);
        synchronized (user) {
            long now = System.currentTimeMillis();
            long expiry = user.has("vipExpireTime") ? user.get("vipExpireTime").getAsLong() : 0L;
            user.addProperty("vip", 1);
            user.addProperty("vipExpireTime", Math.max(now, expiry) + days * 24L * 3600L * 1000L);
        }
    }

    /** Adds amount to the user's account and records it in the bill. */
    private void credit(long uid, int accountType, float amount, int transType, String info) {
        wallets.computeIfAbsent(uid, u -> new ConcurrentHashMap<>()).merge(accountType, amount, Float::sum);
        JsonObject trans = new JsonObject();
        trans.addProperty("id", nextId.getAndIncrement());
        trans.addProperty("type", transType);
        trans.addProperty("amount", amount);
        trans.addProperty("info", info);
        trans.addProperty("create_time", System.currentTimeMillis());
        trans.add("extend", new JsonObject());
        trans.addProperty("account_type", accountType);
        bills.computeIfAbsent(uid, u -> Collections.synchronizedList(new ArrayList<>())).add(trans);
    }

    /** The orders (a JSON list of {order_id, pay_mode, time}), each with whether it is paid. */
    private JsonElement batchCheck(Request r) {
        JsonArray results = new JsonArray();
        for (JsonElement item : JsonParser.parseString(required(r, "orders")).getAsJsonArray()) {
            Order order = ownOrder(r, item.getAsJsonObject().get("order_id").getAsLong());
            JsonObject option = findOption(order.optionId);
            JsonObject info = new JsonObject();
            info.addProperty("id", order.id);
            info.addProperty("account_type", option.has("account_type") ? option.get("account_type").getAsInt() : ACCOUNT_COIN);
            info.add("base_total_price", option.has("base_currency_price") ? option.get("base_currency_price") : option.get("price"));
            info.add("base_currency", option.has("base_currency") ? option.get("base_currency") : option.get("currency"));
            JsonObject result = new JsonObject();
            result.addProperty("result", settle(order) ? 1 : 0);
            result.add("order", info);
            results.add(result);
        }
        return wrap("orders", results);
    }

    private JsonElement walletAccount(Request r) {
        int type = (int) r.getLong("type", ACCOUNT_COIN);
        JsonObject account = new JsonObject();
        account.addProperty("type", type);
        account.addProperty("amount", wallets.computeIfAbsent(r.uid, u -> new ConcurrentHashMap<>()).getOrDefault(type, 0f));
        return wrap("account", account);
    }

    /**
     * The transactions of one account, newest first: of one trans_type when it names a seeded one,
     * of one month (yyyy-MM) when given, below max_id when positive, count at a time. Revenue
     * lists the incomes only.
     */
    private JsonElement bill(Request r, boolean revenue) {
        long accountType = r.getLong("account_type", ACCOUNT_COIN);
        long transType = r.getLong("trans_type", 0);
        boolean byType = false;
        for (JsonElement type : seed.getAsJsonArray("trans_types")) {
            byType |= type.getAsJsonObject().get("id").getAsLong() == transType;
        }
        String month = r.get("month");
        long maxId = r.getLong("max_id", 0);
        int count = (int) Math.max(1, r.getLong("count", 20));
        List<JsonObject> all = new ArrayList<>(bills.getOrDefault(r.uid, Collections.emptyList()));
        Collections.reverse(all);
        JsonArray records = new JsonArray();
        boolean more = false;
        for (JsonObject trans : all) {
            String transMonth = java.time.Instant.ofEpochMilli(trans.get("create_time").getAsLong()).toString().substring(0, 7);
            if (trans.get("account_type").getAsLong() != accountType || (byType && trans.get("type").getAsLong() != transType)
                || (month != null && !month.isEmpty() && !month.equals(transMonth))
                || (maxId > 0 && trans.get("id").getAsLong() >= maxId) || (revenue && trans.get("amount").getAsFloat() <= 0)) {
                continue;
            }
            if (records.size() == count) {
                more = true;
                break;
            }
            records.add(trans.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.add("trans_types", seed.get("trans_types").deepCopy());
        data.addProperty("page", 1);
        data.addProperty("has_more", more);
        return data;
    }

    /**
     * Claims the next day of the calendar, once a day in the user's time zone: its free coins go
     * to the wallet. The premium part needs the sign-in purchase, which stays unpaid here.
     */
    private JsonElement signInReward(Request r) {
        String zone = r.get("time_zone") == null || r.get("time_zone").isEmpty() ? "UTC" : r.get("time_zone");
        Set<Integer> signed = signedDays.computeIfAbsent(r.uid, u -> ConcurrentHashMap.newKeySet());
        JsonObject day = null;
        synchronized (signed) {
            signInZones.put(r.uid, zone);
            if (today(r.uid).equals(lastSignIn.get(r.uid))) {
                throw new ApiError(CODE_BAD_REQUEST, "already signed in today");
            }
            for (JsonElement item : seed.getAsJsonObject("sign_in").getAsJsonArray("days")) {
                if (item.getAsJsonObject().get("num").getAsInt() == signed.size() + 1) {
                    day = item.getAsJsonObject();
                }
            }
            if (day == null) {
                throw new ApiError(CODE_BAD_REQUEST, "no reward left");
            }
            signed.add(day.get("num").getAsInt());
            lastSignIn.put(r.uid, today(r.uid));
        }
        int coins = day.get("coin_free").getAsInt();
        credit(r.uid, ACCOUNT_COIN, coins, TRANS_SIGN_IN, "Sign-in day " + day.get("num").getAsInt());
        JsonObject reward = new JsonObject();
        reward.addProperty("paid", false);
        reward.addProperty("coin", coins);
        reward.addProperty("vip", 0);
        return wrap("reward", reward);
    }

    private String today(long uid) {
        java.time.ZoneId zone;
        try {
            zone = java.time.ZoneId.of(signInZones.getOrDefault(uid, "UTC"));
        } catch (java.time.DateTimeException e) {
            zone = java.time.ZoneOffset.UTC;
        }
        return java.time.LocalDate.now(zone).toString();
    }

    private JsonArray couponsOf(long uid) {
        return coupons.computeIfAbsent(uid, u -> new JsonArray());
    }

    private JsonElement gifts(Request r) {
        JsonObject data = new JsonObject();
        data.add("types", seed.get("gift_types").deepCopy());
        JsonArray gifts = new JsonArray();
        for (JsonElement gift : seed.getAsJsonArray("gifts")) {
            gifts.add(giftView(gift.getAsJsonObject()));
        }
        data.add("gifts", gifts);
        return data;
    }

    /** A catalogue gift as the app gets it: the seed names its animation by path, the app loads a full URL. */
    private JsonObject giftView(JsonObject seedGift) {
        JsonObject gift = seedGift.deepCopy();
        if (gift.has("animation_url") && gift.get("animation_url").getAsString().startsWith("/")) {
            gift.addProperty("animation_url", getBaseUrl() + gift.get("animation_url").getAsString().substring(1));
        }
        return gift;
    }

    /** Takes the price of quantity gifts from the user's coins: the gift, null when they can't afford it. */
    public JsonObject chargeGift(long uid, long giftId, int quantity) {
        for (JsonElement element : seed.getAsJsonArray("gifts")) {
            JsonObject gift = element.getAsJsonObject();
            if (gift.get("id").getAsLong() == giftId) {
                float price = gift.get("price").getAsFloat() * quantity;
                synchronized (wallets) {
                    if (balanceOf(uid) < price) {
                        return null;
                    }
                    credit(uid, ACCOUNT_COIN, -price, TRANS_GIFT, "Gift " + gift.get("name").getAsString());
                }
                return giftView(gift);
            }
        }
        return null;
    }

    /** Takes a minute of call at the host's price from the user's coins: false when they can't afford it. */
    public boolean chargeCall(long uid, int price) {
        synchronized (wallets) {
            if (balanceOf(uid) < price) {
                return false;
            }
            credit(uid, ACCOUNT_COIN, -price, 25, "Video call"); // 25: the app's TransactionType.VIDEO_COST
        }
        return true;
    }

    /**
     * The media files the seed names under media/: a gift animation (SVGA 1.x: a zip holding the
     * movie.spec header, no frames drawn) and the hosts' video (a short H.264 MP4 of one colour).
     */
    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        byte[] content = null;
        String type = "application/octet-stream";
        if (name.endsWith(".svga")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
                zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":40},"
                    + "\"images\":{},\"sprites\":[]}").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            content = bytes.toByteArray();
        } else if (name.endsWith(".mp4")) {
            content = Files.readAllBytes(Paths.get("stubs/stubs/backend/host.mp4"));
            type = "video/mp4";
        }
        if (content == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    /** Hosts, optionally of the regions named (comma separated), one page at a time. */
    private JsonElement discover(Request r) {
        return page(r, ranked(r, "regions", null));
    }

    private JsonElement configsDetail(Request r) {
        JsonObject data = new JsonObject();
        if ("BANNER_LIST".equals(r.get("name"))) {
            JsonArray banners = seed.get("banners").deepCopy().getAsJsonArray();
            for (JsonElement banner : banners) {
                // A web page of the stand-in is seeded by its path.
                String url = banner.getAsJsonObject().get("scheme_url").getAsString();
                if (url.startsWith("pages/") || url.startsWith("h5/")) {
                    banner.getAsJsonObject().addProperty("scheme_url", getBaseUrl() + url);
                }
            }
            data.add("bannerList", banners);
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
            int status = signed.contains(num) ? 2
                : (num == signed.size() + 1 && !today(r.uid).equals(lastSignIn.get(r.uid)) ? 1 : 0);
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

    /**
     * The seeded operational activities that apply to the user: the first-charge offer (its
     * option from the pay options) until the user's first recharge, and the lottery while its
     * display time, counted from the stand-in's start, runs: a chance for each paid order not yet
     * drawn, and the prize the next draw wins.
     */
    private JsonElement operationalActivities(Request r) {
        int recharges = 0;
        for (Order order : orders.values()) {
            recharges += order.uid == r.uid && Boolean.TRUE.equals(orderCredited.get(order.id)) ? 1 : 0;
        }
        JsonArray activities = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray("activities")) {
            JsonObject activity = item.getAsJsonObject().deepCopy();
            if (activity.has("first_charge")) {
                JsonObject firstCharge = activity.getAsJsonObject("first_charge");
                if (recharges > 0) {
                    continue;
                }
                firstCharge.add("option", findOption(firstCharge.remove("option_id").getAsLong()).deepCopy());
            }
            if (activity.has("lottery")) {
                JsonObject lottery = activity.getAsJsonObject("lottery");
                long remain = startTime + lottery.remove("display_seconds").getAsLong() * 1000L - System.currentTimeMillis();
                if (remain <= 0) {
                    continue;
                }
                int draws = lotteryDraws.getOrDefault(r.uid, 0);
                lottery.addProperty("participated", draws > 0);
                lottery.addProperty("remainDisplayTime", remain);
                lottery.addProperty("chances", recharges - draws);
                JsonArray prizes = lottery.getAsJsonArray("prizes");
                if (recharges > draws) {
                    lottery.addProperty("won_result_id", lotteryWon.computeIfAbsent(r.uid,
                        u -> prizes.get(random.nextInt(prizes.size())).getAsJsonObject().get("id").getAsLong()));
                }
            }
            activities.add(activity);
        }
        return wrap("activities", activities);
    }

    private static final int TRANS_LOTTERY = 28;
    /** Per user: the draws made, and the prize the next draw wins (decided when the lottery is listed). */
    private final Map<Long, Integer> lotteryDraws = new ConcurrentHashMap<>();
    private final Map<Long, Long> lotteryWon = new ConcurrentHashMap<>();

    /** Gives the user the prize the lottery's draw has won (coins to the wallet, or a free-call card) and counts the draw. */
    private JsonElement confirmUserWonItem(Request r) {
        long won = r.getLong("won_result_id", 0);
        if (!lotteryWon.remove(r.uid, won)) {
            throw new ApiError(CODE_BAD_REQUEST, "no such draw");
        }
        lotteryDraws.merge(r.uid, 1, Integer::sum);
        for (JsonElement activity : seed.getAsJsonArray("activities")) {
            JsonObject lottery = activity.getAsJsonObject().getAsJsonObject("lottery");
            for (JsonElement item : lottery == null ? new JsonArray() : lottery.getAsJsonArray("prizes")) {
                JsonObject prize = item.getAsJsonObject();
                if (prize.get("id").getAsLong() != won) {
                    continue;
                }
                if (prize.has("coins")) {
                    credit(r.uid, ACCOUNT_COIN, prize.get("coins").getAsFloat(), TRANS_LOTTERY, prize.get("name").getAsString());
                } else {
                    JsonObject coupon = prize.getAsJsonObject("coupon").deepCopy();
                    long id = nextId.getAndIncrement();
                    coupon.addProperty("id", id);
                    coupon.addProperty("user_coupon_id", id);
                    JsonArray own = couponsOf(r.uid);
                    synchronized (own) {
                        own.add(coupon);
                    }
                }
            }
        }
        return new JsonObject();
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
