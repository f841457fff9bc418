// Stands in for the app's REST backend: the POST /service/... endpoints of IRestService, the multipart upload /service/file/save, the stored files at GET /service/file/img/<name>, and an SMS sender that prints on the console.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class BackendStandIn {

    /** Ticket check of a route: none (sign-up), when one is sent (reference lists), always. */
    private static final int NONE = 0, IF_SENT = 1, ALWAYS = 2;
    private static final Pattern WHERE = Pattern.compile("\\s*([\\w.]+)\\s*=\\s*'?([^']*?)'?\\s*");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final Path fileDir;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private long nextId = 5000;

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Account> tickets = new HashMap<>();
    private final List<JsonObject> lotteries = new ArrayList<>();
    private final Set<String> favourites = new HashSet<>();
    private final Set<String> votes = new HashSet<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> rooms = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> rewards = new ArrayList<>();
    private final Map<Long, String> files = new HashMap<>();
    private final List<String[]> requests = new ArrayList<>();

    interface Op {
        Object run(JsonObject q, Account a);
    }

    record Route(int check, Op op) {
    }

    record Page(List<JsonObject> rows, int total) {
    }

    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static class Account {
        long userId, personId;
        String phone, fcmToken, invitedAt;
        boolean verified, deactivated, viewAppHint;
        Account referrer;
        JsonObject profile = new JsonObject();
    }

    private BackendStandIn(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile(), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        }
        for (JsonObject l : list(data, "lotteries")) {
            JsonObject c = l.deepCopy();
            if (!c.has("confirmed")) c.addProperty("confirmed", 1);
            if (!c.has("active")) c.addProperty("active", true);
            fillLottery(c);
            lotteries.add(c);
        }
        fileDir = Files.createTempDirectory("backend-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 at port (0: a free one). */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        try (Stream<Path> stored = Files.list(fileDir)) {
            stored.forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
        fileDir.toFile().delete();
    }

    /** The last code the SMS stand-in sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Sets the version of the newest version row (the forced-update gate opens above 16). */
    public synchronized void setVersion(String version) {
        list(data, "versions").get(0).addProperty("version", version);
    }

    /** What the backend keeps of the user with that phone (null: none): fcmToken, viewAppHint, invitationCode, referrer (its code). */
    public synchronized JsonObject user(String phone) {
        Account a = byPhone(phone);
        if (a == null) return null;
        JsonObject u = new JsonObject();
        u.addProperty("fcmToken", a.fcmToken);
        u.addProperty("viewAppHint", a.viewAppHint);
        u.addProperty("invitationCode", str(a.profile, "invitationCode"));
        u.addProperty("referrer", a.referrer == null ? null : str(a.referrer.profile, "invitationCode"));
        return u;
    }

    /** The profile the backend keeps of the user with that phone (null: none), with "signedIn" (holds a ticket) and "deactivated". */
    public synchronized JsonObject profile(String phone) {
        Account a = byPhone(phone);
        if (a == null) return null;
        JsonObject p = a.profile.deepCopy();
        p.addProperty("signedIn", tickets.containsValue(a));
        p.addProperty("deactivated", a.deactivated);
        return p;
    }

    /** The support rooms of the user with that phone, oldest first, each with its "messages" in order. */
    public synchronized List<JsonObject> rooms(String phone) {
        Account a = byPhone(phone);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rooms) {
            if (a == null || num(str(r, "_owner"), -1) != a.userId) continue;
            JsonObject room = plain(r);
            JsonArray thread = new JsonArray();
            for (JsonObject m : messages) if (same(at(m, "conversationRoom"), str(r, "rowId"))) thread.add(m.deepCopy());
            room.add("messages", thread);
            out.add(room);
        }
        return out;
    }

    /** The support's answer in a room: a message from the support's user, and the room's status becomes ANSWERED. */
    public synchronized void answer(long roomId, String text) {
        for (JsonObject r : rooms) {
            if (num(str(r, "rowId"), -1) != roomId) continue;
            Account support = new Account();
            support.userId = 1;
            support.profile.addProperty("firstName", "Support");
            message(r, support, text, null);
            r.addProperty("lastStatus", "ANSWERED");
        }
    }

    /** Copies of the lotteries that the user with that phone created, oldest first, with the stand-in's own keys. */
    public synchronized List<JsonObject> lotteriesOf(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lotteries) {
            if (byPhone(phone) != null && num(str(l, "_creator"), -1) == byPhone(phone).userId) out.add(l.deepCopy());
        }
        return out;
    }

    /** The bytes of the uploaded file with that id (null: none). */
    public synchronized byte[] storedFile(long id) throws IOException {
        String path = files.get(id);
        return path == null ? null : Files.readAllBytes(fileDir.resolve(path.replace("/", "-")));
    }

    /** The bodies of the app's requests to that service (e.g. "rewardsList/activeList"), oldest first. */
    public synchronized List<JsonObject> requests(String service) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] r : requests) {
            if (r[0].equals("/service/" + service)) out.add(r[1].isBlank() ? new JsonObject() : gson.fromJson(r[1], JsonObject.class));
        }
        return out;
    }

    /** The operator's approval of a created lottery: it joins the active list. */
    public synchronized void approve(long lotteryId) {
        lottery(lotteryId).addProperty("confirmed", 1);
    }

    /** The stored lottery with that id (its counts, dates, filesPath), live: a change shows in later replies. */
    public synchronized JsonObject lotteryRow(long id) {
        return lottery(id);
    }

    /** The comments stored, oldest first: content, subjectId, person. */
    public synchronized List<JsonObject> comments() {
        return new ArrayList<>(comments);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
    }

    private static Path dataFile() {
        List<Path> tried = new ArrayList<>();
        String property = System.getProperty("backend.data");
        if (property != null) tried.add(Paths.get(property));
        tried.add(Paths.get("stubs", "server", "data.json"));
        try {
            Path classes = Paths.get(BackendStandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            tried.add(classes.resolve("../../stubs/server/data.json").normalize());
        } catch (Exception ignored) {
        }
        for (Path p : tried) {
            if (Files.isRegularFile(p)) return p;
        }
        throw new IllegalStateException("data.json not found in " + tried);
    }

    // ---- HTTP

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        try {
            if (path.startsWith("/service/file/img/")) {
                serveFile(x, path.substring("/service/file/img/".length()));
                return;
            }
            byte[] body = x.getRequestBody().readAllBytes();
            JsonObject reply;
            synchronized (this) {
                if (path.equals("/service/file/save")) {
                    reply = upload(x.getRequestHeaders().getFirst("Content-Type"), body);
                } else if (routes.containsKey(path)) {
                    requests.add(new String[]{path, new String(body, StandardCharsets.UTF_8)});
                    reply = call(routes.get(path), new String(body, StandardCharsets.UTF_8));
                } else {
                    send(x, 404, "text/plain", ("no service " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(x, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject call(Route route, String body) {
        try {
            JsonObject q = body.isBlank() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            String ticket = str(q, "ticket");
            Account a = route.check == ALWAYS || (route.check == IF_SENT && ticket != null) ? account(ticket) : null;
            Object result = route.op.run(q, a);
            JsonObject reply = new JsonObject();
            reply.addProperty("done", true);
            if (result instanceof Page p) {
                reply.add("result", gson.toJsonTree(p.rows));
                reply.addProperty("allDataCount", p.total);
            } else {
                reply.add("result", gson.toJsonTree(result));
            }
            return reply;
        } catch (Refusal e) {
            return refusal(e);
        }
    }

    private static JsonObject refusal(Refusal e) {
        JsonObject reply = new JsonObject();
        reply.addProperty("done", false);
        reply.addProperty("errorCode", e.code);
        reply.addProperty("errorDesc", e.getMessage());
        reply.addProperty("errorTrace", e.getMessage());
        return reply;
    }

    private Account account(String ticket) {
        Account a = ticket == null ? null : tickets.get(ticket);
        if (a == null || a.deactivated) throw new Refusal("USER_EXPIRED", "Session expired, please log in again");
        return a;
    }

    // ---- files

    private JsonObject upload(String contentType, byte[] body) throws IOException {
        if (contentType == null || !contentType.contains("boundary=")) return refusal(new Refusal("IS_NULL", "No file was sent"));
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] content = null;
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, boundary, 0);
        while (i >= 0 && i + boundary.length + 2 <= body.length && body[i + boundary.length] != '-') {
            int headersStart = i + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int end = indexOf(body, next, headersEnd + 4);
            if (headersEnd < 0 || end < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(body, headersEnd + 4, end);
            Matcher name = PART_NAME.matcher(headers), file = PART_FILE.matcher(headers);
            if (file.find()) {
                fileName = file.group(1);
                content = part;
            } else if (name.find()) {
                fields.put(name.group(1), new String(part, StandardCharsets.UTF_8));
            }
            i = end + 2;
        }
        try {
            account(fields.get("ticket"));
            if (content == null) throw new Refusal("IS_NULL", "No file was sent");
            long id = nextId++;
            String dot = fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
            String dir = fields.getOrDefault("path", "file").replaceAll("[^A-Za-z0-9_]", "");
            String stored = (dir.isEmpty() ? "file" : dir) + "/" + id + dot.toLowerCase();
            Files.write(fileDir.resolve(stored.replace("/", "-")), content);
            files.put(id, stored);
            JsonObject reply = new JsonObject();
            reply.addProperty("done", true);
            JsonArray ids = new JsonArray();
            ids.add(id);
            reply.add("result", ids);
            return reply;
        } catch (Refusal e) {
            return refusal(e);
        }
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange x, String name) throws IOException {
        // A path that already was a full image URL arrives flattened; its file name is the tail.
        int full = name.lastIndexOf("service-file-img-");
        if (full >= 0) name = name.substring(full + "service-file-img-".length());
        Path p = fileDir.resolve(name);
        if (name.startsWith("seed-") && !name.contains("/") && !Files.isRegularFile(p)) {
            // The sample data's pictures: a plain one under each name.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
            send(x, 200, "image/png", png.toByteArray());
            return;
        }
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !Files.isRegularFile(p)) {
            send(x, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(x, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(p));
    }

    private JsonObject file(JsonObject ref) {
        String id = str(ref, "rowId");
        if (id == null) return null;
        String path = files.get(num(id, -1));
        if (path == null) throw new Refusal("IS_NULL", "Unknown file " + id);
        JsonObject f = new JsonObject();
        f.addProperty("rowId", num(id, -1));
        f.addProperty("path", url(path));
        return f;
    }

    /** A file's path as the app's file records carry it: the full image URL, which the app loads as it is. */
    private String url(String path) {
        return baseUrl() + "/service/file/img/" + path.replace("/", "-");
    }

    // ---- JSON and filter helpers

    static String snake(String key) {
        return key.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    static String camel(String key) {
        Matcher m = Pattern.compile("_([a-z])").matcher(key);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, m.group(1).toUpperCase());
        return m.appendTail(b).toString();
    }

    /** The value under key (or its snake_case form) as a string; null when absent, null or not a value. */
    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.has(key) ? o.get(key) : o.get(snake(key));
        return e == null || e.isJsonNull() ? null : e;
    }

    static long num(String s, long otherwise) {
        try {
            return s == null ? otherwise : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double dbl(String s, double otherwise) {
        try {
            return s == null || s.isBlank() ? otherwise : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = get(o, key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    /** The Filter's EQUAL/CONTAINS conditions; WHERE fragments ("province = '12'") come in as EQUAL. */
    static List<String[]> conditions(JsonObject q) {
        List<String[]> out = new ArrayList<>();
        for (JsonObject p : list(q, "params")) {
            String name = str(p, "name"), value = str(p, "value"), condition = String.valueOf(str(p, "condition"));
            if (condition.equals("WHERE") && value != null) {
                Matcher m = WHERE.matcher(value);
                if (m.matches()) out.add(new String[]{m.group(1), m.group(2), "EQUAL"});
            } else if (!condition.equals("ORDER") && name != null) {
                out.add(new String[]{name, value == null ? "" : value, condition});
            }
        }
        return out;
    }

    static String param(JsonObject q, String name) {
        for (String[] c : conditions(q)) if (c[0].equals(name)) return c[1];
        return null;
    }

    /** Follows a dotted path, keys matched without regard to case; an object at the end stands for its rowId. */
    static JsonElement at(JsonObject rec, String path) {
        JsonElement e = rec;
        for (String key : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            JsonElement found = null;
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(key)) found = entry.getValue();
            }
            e = found == null || found.isJsonNull() ? null : found;
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get("rowId") : e;
    }

    static boolean same(JsonElement e, String v) {
        if (e == null || !e.isJsonPrimitive()) return v == null || v.equals("null");
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() == (v.equals("1") || v.equalsIgnoreCase("true"));
        if (p.isNumber()) return num(v, Long.MIN_VALUE) == p.getAsLong();
        return p.getAsString().equals(v);
    }

    /** Whether rec meets every condition of the filter except those named in skip. */
    static boolean matches(JsonObject rec, JsonObject q, String... skip) {
        for (String[] c : conditions(q)) {
            if (Arrays.asList(skip).contains(c[0]) || c[1].isEmpty()) continue;
            JsonElement e = at(rec, c[0]);
            boolean ok = c[2].equals("CONTAINS") ? e != null && e.isJsonPrimitive() && e.getAsString().contains(c[1]) : same(e, c[1]);
            if (!ok) return false;
        }
        return true;
    }

    /** Sorts by the filter's ORDER param ("rowId desc"). */
    static List<JsonObject> order(List<JsonObject> rows, JsonObject q) {
        for (JsonObject p : list(q, "params")) {
            if (!"ORDER".equals(str(p, "condition")) || str(p, "value") == null) continue;
            String[] by = str(p, "value").trim().split("\\s+");
            Comparator<JsonObject> c = Comparator.comparing(r -> {
                JsonElement e = at(r, by[0]);
                return e == null ? "" : e.getAsString();
            }, (x, y) -> num(x, Long.MIN_VALUE) != Long.MIN_VALUE && num(y, Long.MIN_VALUE) != Long.MIN_VALUE
                    ? Long.compare(num(x, 0), num(y, 0)) : x.compareTo(y));
            rows.sort(by.length > 1 && by[1].equalsIgnoreCase("desc") ? c.reversed() : c);
        }
        return rows;
    }

    static Page page(List<JsonObject> rows, JsonObject q) {
        int size = (int) Math.max(1, num(str(q, "pageSize"), Math.max(1, rows.size())));
        int from = (int) Math.max(0, (num(str(q, "pageNo"), 1) - 1) * size);
        return new Page(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))), rows.size());
    }

    private List<JsonObject> filtered(String key, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(data, key)) if (matches(r, q)) out.add(r);
        return order(out, q);
    }

    private JsonObject named(String key, long id) {
        for (JsonObject r : list(data, key)) if (num(str(r, "rowId"), -1) == id) return r;
        return null;
    }

    private JsonObject ticketCombo() {
        for (JsonObject c : list(data, "combos")) if ("TICKET".equals(str(c, "val"))) return c;
        return null;
    }

    /** "yyyy/MM/dd HH:mm" in the Persian calendar, as the app shows dates. */
    static String jalali(LocalDateTime t) {
        int[] sum = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = t.getYear(), gy2 = t.getMonthValue() > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + t.getDayOfMonth() + sum[t.getMonthValue() - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format("%04d/%02d/%02d %02d:%02d", jy, jm, jd, t.getHour(), t.getMinute());
    }

    private static String now() {
        return jalali(LocalDateTime.now());
    }

    // ---- accounts

    private Account byPhone(String phone) {
        for (Account a : accounts) if (a.phone.equals(phone)) return a;
        return null;
    }

    private Account byId(long userId) {
        for (Account a : accounts) if (a.userId == userId) return a;
        return null;
    }

    private String sms(String phone, String deviceId) {
        String code = String.format("%05d", random.nextInt(100000));
        codes.put(phone + "|" + deviceId, code);
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    private String fullName(Account a) {
        String first = str(a.profile, "firstName"), last = str(a.profile, "lastName");
        String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        return name.isEmpty() ? a.phone : name;
    }

    private JsonObject userOf(Account a) {
        // User has no Gson names, so replies carry both its camelCase and its snake_case keys.
        JsonObject u = new JsonObject();
        u.addProperty("rowId", a.userId);
        u.addProperty("row_id", a.userId);
        u.addProperty("username", a.phone);
        u.addProperty("mobile", a.phone);
        u.addProperty("fullName", fullName(a));
        u.addProperty("full_name", fullName(a));
        return u;
    }

    private boolean complete(Account a) {
        for (String k : new String[]{"firstName", "lastName", "nationalId"}) {
            String v = str(a.profile, k);
            if (v == null || v.isBlank()) return false;
        }
        return true;
    }

    private void reward(Account a, int coins, String subject, boolean inviter) {
        JsonObject r = new JsonObject();
        r.addProperty("rowId", nextId++);
        r.addProperty("userId", a.userId);
        r.addProperty("type", str(obj(data, "rewardTypes"), "invite"));
        r.addProperty("coins", coins);
        r.addProperty("date", now());
        r.addProperty("subject", subject);
        r.addProperty("_inviter", inviter);
        rewards.add(r);
    }

    private int coins(Account a, boolean invitesOnly) {
        int sum = 0;
        for (JsonObject r : rewards) {
            if (num(str(r, "userId"), -1) == a.userId
                    && (!invitesOnly || get(r, "_inviter").getAsBoolean())) {
                sum += num(str(r, "coins"), 0);
            }
        }
        return sum;
    }

    // ---- lotteries

    private JsonObject lottery(long id) {
        for (JsonObject l : lotteries) if (num(str(l, "rowId"), -1) == id) return l;
        throw new Refusal("IS_NULL", "Lottery " + id + " not found");
    }

    private void fillLottery(JsonObject l) {
        JsonObject province = named("provinces", num(str(l, "provinceId"), -1));
        JsonObject city = named("cities", num(str(l, "cityId"), -1));
        if (province != null) l.addProperty("provinceName", str(province, "provinceName"));
        if (city != null) l.addProperty("cityName", str(city, "cityName"));
        for (String k : new String[]{"likeCount", "commentCount", "viewCount", "favouriteCount"}) {
            if (!l.has(k)) l.addProperty(k, 0);
        }
    }

    private static void add(JsonObject l, String key, int by) {
        l.addProperty(key, num(str(l, key), 0) + by);
    }

    /** A lottery as the user sees it: with favourite and vote, without the stand-in's own keys. */
    private JsonObject view(JsonObject l, Account a) {
        JsonObject v = plain(l);
        String key = (a == null ? "" : a.userId) + ":" + str(l, "rowId");
        v.addProperty("favourite", favourites.contains(key));
        v.addProperty("vote", votes.contains(key));
        return v;
    }

    private List<JsonObject> views(List<JsonObject> ls, Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : ls) out.add(view(l, a));
        return out;
    }

    private List<JsonObject> active() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lotteries) {
            if (num(str(l, "confirmed"), 0) == 1 && same(get(l, "active"), "true")) out.add(l);
        }
        out.sort(Comparator.comparingLong((JsonObject l) -> num(str(l, "rowId"), 0)).reversed());
        return out;
    }

    static String day(String date) {
        return date == null ? "" : date.trim().split(" ")[0].replaceAll("(^|/)0+(\\d)", "$1$2");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private JsonObject createLottery(JsonObject q, Account a) {
        String name = str(q, "name");
        if (name == null || name.isBlank()) throw new Refusal("IS_NULL", "The lottery name is empty");
        JsonObject l = new JsonObject();
        long id = nextId++;
        l.addProperty("rowId", id);
        for (String k : new String[]{"name", "description", "rewards", "resultAnnouncementMethod", "resultAnnouncementDate",
                "resultAnnouncementTime", "webSite", "instagram", "telegram", "phone", "address", "participateHelp", "fromDate",
                "fromTime", "toDate", "toTime"}) {
            if (str(q, k) != null) l.addProperty(k, str(q, k));
        }
        for (String k : new String[]{"latitude", "longitude"}) {
            if (str(q, k) != null) l.addProperty(k, Double.parseDouble(str(q, k)));
        }
        l.addProperty("mostValuableReward", num(str(q, "mostValuableRewardPrice"), 0));
        l.addProperty("requestForGuarantee", same(get(q, "requestForGuarantee"), "true"));
        l.addProperty("guaranteed", false);
        l.addProperty("provinceId", num(str(obj(q, "province"), "rowId"), 0));
        l.addProperty("cityId", num(str(obj(q, "city"), "rowId"), 0));
        l.addProperty("categoryId", num(str(obj(q, "lotteryCategory"), "rowId"), 0));
        JsonArray paths = new JsonArray();
        for (JsonObject d : list(q, "documents")) {
            JsonObject f = file(d);
            if (f != null) paths.add(str(f, "path"));
        }
        l.add("filesPath", paths);
        JsonArray tags = new JsonArray();
        for (JsonObject t : list(q, "tags")) {
            JsonObject tag = named("tags", num(str(t, "rowId"), -1));
            if (tag != null) tags.add(tag.deepCopy());
        }
        l.add("tags", tags);
        String company = str(a.profile, "companyName");
        l.addProperty("organizationName", company != null && !company.isBlank() ? company : fullName(a));
        JsonObject image = obj(a.profile, "image");
        if (str(image, "path") != null) l.addProperty("userImagePath", str(image, "path"));
        l.addProperty("confirmed", 0);
        l.addProperty("active", true);
        l.addProperty("_creator", a.userId);
        fillLottery(l);
        lotteries.add(l);
        return l;
    }

    // ---- support rooms

    private JsonObject message(JsonObject room, Account a, String text, JsonObject attache) {
        if (text == null || text.isBlank()) throw new Refusal("IS_NULL", "The message text is empty");
        JsonObject m = new JsonObject();
        m.addProperty("rowId", nextId++);
        m.addProperty("text", text);
        m.add("createdBy", userOf(a));
        m.addProperty("created", now());
        if (attache != null) m.add("attache", attache);
        JsonObject r = new JsonObject();
        r.addProperty("rowId", num(str(room, "rowId"), 0));
        r.addProperty("name", str(room, "name"));
        r.addProperty("lastStatus", "NEW_MESSAGE");
        m.add("conversationRoom", r);
        messages.add(m);
        room.addProperty("lastConversation", text);
        room.addProperty("lastStatus", "NEW_MESSAGE");
        return m;
    }

    private JsonObject room(Account a, String name, JsonObject category, JsonObject priority, JsonObject type) {
        if (name == null || name.isBlank()) throw new Refusal("IS_NULL", "The title is empty");
        JsonObject room = new JsonObject();
        room.addProperty("rowId", nextId++);
        room.addProperty("name", name);
        room.add("category", category != null && category.has("rowId") ? category : ticketCombo());
        if (priority != null) room.add("priority", priority);
        if (type != null) room.add("conversationRoomType", type);
        room.addProperty("active", true);
        room.addProperty("created", now());
        room.addProperty("_owner", a.userId);
        rooms.add(room);
        return room;
    }

    private JsonObject ownRoom(Account a, long id) {
        for (JsonObject r : rooms) {
            if (num(str(r, "rowId"), -1) == id && num(str(r, "_owner"), -1) == a.userId) return r;
        }
        throw new Refusal("ACCESS_DENIED", "Conversation " + id + " not found");
    }

    /** A copy without the stand-in's own keys (those starting with "_"). */
    static JsonObject plain(JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
        }
        return v;
    }

    // ---- endpoints

    private void on(String path, int check, Op op) {
        routes.put("/service/" + path, new Route(check, op));
    }

    private void routes() {
        on("verification/signup", NONE, (q, a) -> {
            String phone = str(q, "phone"), device = str(q, "deviceId");
            if (phone == null || phone.isBlank() || device == null) throw new Refusal("IS_NULL", "The phone number is empty");
            if (byPhone(phone) == null) {
                Account n = new Account();
                n.userId = nextId++;
                n.personId = nextId++;
                n.phone = phone;
                String code;
                do {
                    code = Long.toString(60466176L + (long) (random.nextDouble() * 2116316160L), 36).toUpperCase();
                } while (byInvitation(code) != null);
                n.profile.addProperty("rowId", n.personId);
                n.profile.addProperty("mobileNumber", phone);
                n.profile.addProperty("invitationCode", code);
                accounts.add(n);
            }
            sms(phone, device);
            return "The activation code was sent";
        });
        on("verification/resendCode", NONE, (q, a) -> {
            String phone = str(q, "phone"), device = str(q, "deviceId");
            if (!codes.containsKey(phone + "|" + device)) throw new Refusal("IS_NULL", "Sign up with this phone number first");
            sms(phone, device);
            return "The activation code was sent again";
        });
        on("verification/verifyAndGetPersonsForLogin", NONE, (q, a) -> {
            String phone = str(q, "phone"), key = phone + "|" + str(q, "deviceId");
            if (str(q, "code") == null || !str(q, "code").equals(codes.get(key))) {
                throw new Refusal("DIDNOT_MATCH_PASSWORD", "The activation code is wrong");
            }
            codes.remove(key);
            Account u = byPhone(phone);
            u.verified = true;
            u.deactivated = false;
            JsonObject person = new JsonObject();
            person.addProperty("rowId", u.personId);
            person.addProperty("firstName", str(u.profile, "firstName"));
            person.addProperty("lastName", str(u.profile, "lastName"));
            person.addProperty("mobileNumber", u.phone);
            JsonObject res = new JsonObject();
            res.addProperty("userId", u.userId);
            JsonArray persons = new JsonArray();
            persons.add(person);
            res.add("persons", persons);
            return res;
        });
        on("verification/login", NONE, (q, a) -> {
            Account u = byId(num(str(q, "userId"), -1));
            if (u == null || !u.verified || u.personId != num(str(q, "personId"), -1)) {
                throw new Refusal("ACCESS_DENIED", "Unknown user");
            }
            if (u.deactivated) throw new Refusal("DEACTIVE", "The account is deactivated");
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, u);
            JsonObject info = new JsonObject();
            info.addProperty("ticket", ticket);
            info.addProperty("userId", u.userId);
            info.addProperty("personId", u.personId);
            info.addProperty("username", u.phone);
            info.addProperty("organizationId", num(str(list(data, "organizations").get(0), "rowId"), 0));
            info.addProperty("viewAppHint", u.viewAppHint);
            return info;
        });
        on("auth/logout", ALWAYS, (q, a) -> tickets.remove(str(q, "ticket")) != null);
        on("person/919/deActivate", ALWAYS, (q, a) -> {
            a.deactivated = true;
            tickets.values().removeIf(t -> t == a);
            return "The account was deactivated";
        });
        on("user/hint", ALWAYS, (q, a) -> a.viewAppHint = true);
        on("Notification/SetNotificationId", ALWAYS, (q, a) -> {
            a.fcmToken = str(q, "value");
            return "ok";
        });
        on("Notification/listForUser", ALWAYS, (q, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : list(data, "notifications")) {
                if (str(n, "personId") != null && num(str(n, "personId"), -1) != a.personId) continue;
                n = n.deepCopy();
                if (str(obj(n, "image"), "path") != null) obj(n, "image").addProperty("path", url(str(obj(n, "image"), "path")));
                out.add(n);
            }
            out.sort(Comparator.comparing((JsonObject n) -> String.valueOf(str(n, "sendDate"))).reversed());
            return page(out, q);
        });

        // reference lists
        on("version/list", IF_SENT, (q, a) -> {
            List<JsonObject> out = filtered("versions", q);
            out.sort(Comparator.comparingLong((JsonObject v) -> num(str(v, "version"), 0)).reversed());
            return out;
        });
        on("province/list", IF_SENT, (q, a) -> filtered("provinces", q));
        on("city/list", IF_SENT, (q, a) -> filtered("cities", q));
        on("combo/list", IF_SENT, (q, a) -> filtered("combos", q));
        on("tag/list", IF_SENT, (q, a) -> filtered("tags", q));
        on("organization/list", IF_SENT, (q, a) -> filtered("organizations", q));
        on("gallery/advertiseGalleryList", ALWAYS, (q, a) -> list(data, "galleries"));

        // lotteries
        on("rewardsList/activeList", ALWAYS, (q, a) -> {
            List<JsonObject> out = new ArrayList<>();
            String date = param(q, "resultAnnouncementDate"), prize = param(q, "mostValuableReward");
            for (JsonObject l : active()) {
                if (!matches(l, q, "resultAnnouncementDate", "mostValuableReward")) continue;
                if (date != null && !day(date).equals(day(str(l, "resultAnnouncementDate")))) continue;
                if (prize != null && !String.valueOf(str(l, "rewards")).contains(prize)
                        && num(prize, Long.MIN_VALUE) != num(str(l, "mostValuableReward"), 0)) continue;
                out.add(l);
            }
            return page(views(out, a), q);
        });
        on("rewardsList/ByLocation", ALWAYS, (q, a) -> {
            double lat = dbl(param(q, "latitude"), 0), lng = dbl(param(q, "longitude"), 0), radius = dbl(param(q, "radius"), 250);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : active()) {
                if (str(l, "latitude") == null || str(l, "longitude") == null) continue;
                if (km(lat, lng, get(l, "latitude").getAsDouble(), get(l, "longitude").getAsDouble()) <= radius) out.add(l);
            }
            return views(out, a);
        });
        on("rewardsList/get", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(param(q, "rowId"), -1));
            if (num(str(l, "confirmed"), 0) != 1 && num(str(l, "_creator"), -1) != a.userId) {
                throw new Refusal("ACCESS_DENIED", "This lottery is not approved yet");
            }
            return List.of(view(l, a));
        });
        on("rewardsList/similar", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(param(q, "rowId"), -1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : active()) {
                if (o != l && num(str(o, "categoryId"), 0) == num(str(l, "categoryId"), -1)) out.add(o);
            }
            return views(out, a);
        });
        on("rewardsList/myList", ALWAYS, (q, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = lotteries.size() - 1; i >= 0; i--) {
                if (num(str(lotteries.get(i), "_creator"), -1) == a.userId) out.add(view(lotteries.get(i), a));
            }
            return page(out, q);
        });
        on("rewardsList/rewardsListActive", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "rewardsListId"), -1));
            if (num(str(l, "_creator"), -1) != a.userId) throw new Refusal("ACCESS_DENIED", "This lottery is not yours");
            l.addProperty("active", "true".equalsIgnoreCase(str(q, "active")));
            return "ok";
        });
        on("rewardsList/919/save", ALWAYS, (q, a) -> {
            createLottery(q, a);
            return "The lottery was registered and will be shown after approval";
        });
        on("rewardsList/addToFavorite", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "subjectId"), -1));
            if (favourites.add(a.userId + ":" + str(l, "rowId"))) add(l, "favouriteCount", 1);
            return nextId++;
        });
        on("favorite/deleteSubjectIdFav", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "subjectId"), -1));
            if (favourites.remove(a.userId + ":" + str(l, "rowId"))) add(l, "favouriteCount", -1);
            return "ok";
        });
        on("rewardsList/favourites", ALWAYS, (q, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : lotteries) if (favourites.contains(a.userId + ":" + str(l, "rowId"))) out.add(view(l, a));
            return out;
        });
        on("vote/voteSave", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "subjectId"), -1));
            if (votes.add(a.userId + ":" + str(l, "rowId"))) add(l, "likeCount", 1);
            return "ok";
        });
        on("vote/delete", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "subjectId"), -1));
            if (votes.remove(a.userId + ":" + str(l, "rowId"))) add(l, "likeCount", -1);
            return "ok";
        });
        on("viewSubject/viewSubjectSave", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "subjectId"), -1));
            add(l, "viewCount", 1);
            return num(str(l, "viewCount"), 0);
        });
        on("comment/save", ALWAYS, (q, a) -> {
            JsonObject l = lottery(num(str(q, "subjectId"), -1));
            if (str(q, "content") == null || str(q, "content").isBlank()) throw new Refusal("IS_NULL", "The comment is empty");
            JsonObject c = new JsonObject();
            c.addProperty("rowId", nextId++);
            c.addProperty("content", str(q, "content"));
            c.addProperty("commentType", num(str(q, "commentType"), 1));
            c.addProperty("subjectId", num(str(l, "rowId"), 0));
            JsonObject useCase = obj(q, "usecase") != null ? obj(q, "usecase") : obj(q, "useCaseDTO");
            c.add("usecase", useCase);
            c.add("useCaseDTO", useCase);
            String parent = str(obj(q, "parentCommentDTO"), "rowId");
            if (parent != null) c.add("parentCommentDTO", gson.toJsonTree(Map.of("rowId", num(parent, 0))));
            JsonObject person = new JsonObject();
            person.addProperty("rowId", a.personId);
            person.addProperty("firstName", str(a.profile, "firstName"));
            person.addProperty("lastName", str(a.profile, "lastName"));
            person.addProperty("mobileNumber", a.phone);
            c.add("person", person);
            c.addProperty("created", now());
            comments.add(c);
            add(l, "commentCount", 1);
            return "ok";
        });
        on("comment/list", ALWAYS, (q, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : comments) {
                String parent = param(q, "parentComment");
                if (!same(get(c, "subjectId"), String.valueOf(param(q, "subjectId")))) continue;
                if (param(q, "useCase") != null && !same(at(c, "usecase"), param(q, "useCase"))) continue;
                if (parent != null && !same(at(c, "parentCommentDTO"), parent)) continue;
                out.add(c);
            }
            return page(order(out, q), q);
        });

        // profile, invitations and coins
        on("coUserService/919/profileStatus", ALWAYS, (q, a) -> complete(a));
        on("coUserService/919/profile", ALWAYS, (q, a) -> {
            JsonObject p = a.profile.deepCopy();
            p.add("user", userOf(a));
            return p;
        });
        on("coUserService/919/profileImprovement", ALWAYS, (q, a) -> {
            Set<String> kept = Set.of("ticket", "rowId", "user", "person", "invitationCode", "mobileNumber", "referencePerson");
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                String key = camel(e.getKey());
                if (e.getValue().isJsonNull() || kept.contains(key)) continue;
                JsonElement v = e.getValue();
                if (key.equals("image") && v.isJsonObject() && str(v.getAsJsonObject(), "path") == null) v = file(v.getAsJsonObject());
                if (v != null) a.profile.add(key, v);
            }
            return "The profile was saved";
        });
        on("coUserService/invitationCode", ALWAYS, (q, a) -> {
            Account inviter = byInvitation(str(q, "invitationCode"));
            if (inviter == null || inviter == a) throw new Refusal("IS_NULL", "The invitation code is not valid");
            if (a.referrer != null) throw new Refusal("DUPLICATE", "An invitation code is already registered");
            a.referrer = inviter;
            a.invitedAt = now();
            int coins = (int) num(str(data, "inviteReward"), 0);
            reward(inviter, coins, a.phone, true);
            reward(a, coins, inviter.phone, false);
            return "The invitation code was registered";
        });
        on("coUserService/getReferencePersonInvitationCode", ALWAYS,
                (q, a) -> a.referrer == null ? "" : str(a.referrer.profile, "invitationCode"));
        on("person/ListInvited", ALWAYS, (q, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (Account b : accounts) {
                if (b.referrer != a) continue;
                JsonObject i = new JsonObject();
                i.addProperty("firstName", str(b.profile, "firstName"));
                i.addProperty("lastName", str(b.profile, "lastName"));
                i.addProperty("rewardValue", str(data, "inviteReward"));
                i.addProperty("created", b.invitedAt.split(" ")[0]);
                i.addProperty("mobile", b.phone);
                out.add(i);
            }
            return out;
        });
        on("person/listInvitedSum", ALWAYS, (q, a) -> {
            List<Account> inviters = new ArrayList<>();
            for (Account b : accounts) if (coins(b, true) > 0) inviters.add(b);
            inviters.sort(Comparator.comparingInt((Account b) -> coins(b, true)).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Account b : inviters) {
                JsonObject r = new JsonObject();
                r.addProperty("mobile", b.phone);
                r.addProperty("rank", String.valueOf(out.size() + 1));
                r.addProperty("rewardValueSum", String.valueOf(coins(b, true)));
                out.add(r);
            }
            return page(out, q);
        });
        on("vPersonRewardsService/vPersonRewardsDashboard", ALWAYS, (q, a) -> {
            JsonObject r = new JsonObject();
            r.addProperty("rowId", 1);
            r.addProperty("active", true);
            r.addProperty("ccardSegmentId", num(param(q, "ccardSegmentId"), 1000));
            r.addProperty("organizationId", num(param(q, "organizationId"), 0));
            r.addProperty("personId", a.personId);
            r.addProperty("rewardTypeId", num(param(q, "rewardTypeId"), 1000));
            r.addProperty("rewardsSum", coins(a, false));
            return List.of(r);
        });
        on("ReportService/userRewardDetail", ALWAYS, (q, a) -> {
            List<List<String>> out = new ArrayList<>();
            out.add(List.of("rowId", "type", "personId", "coins", "date", "subject"));
            for (int i = rewards.size() - 1; i >= 0; i--) {
                JsonObject r = rewards.get(i);
                if (num(str(r, "userId"), -1) != a.userId) continue;
                out.add(List.of(str(r, "rowId"), str(r, "type"), String.valueOf(a.personId), str(r, "coins"), str(r, "date"), str(r, "subject")));
            }
            // no rewards: an empty table, without its header row
            return out.size() == 1 ? List.of() : out;
        });

        // support
        on("conversationroom/list", ALWAYS, (q, a) -> {
            Set<Long> categories = new HashSet<>();
            for (String[] c : conditions(q)) if (c[0].equals("category.rowId")) categories.add(num(c[1], -1));
            List<JsonObject> out = new ArrayList<>();
            for (int i = rooms.size() - 1; i >= 0; i--) {
                JsonObject r = rooms.get(i);
                if (num(str(r, "_owner"), -1) != a.userId) continue;
                if (categories.isEmpty() || categories.contains(num(str(obj(r, "category"), "rowId"), -1))) out.add(plain(r));
            }
            return page(out, q);
        });
        on("conversation/list", ALWAYS, (q, a) -> {
            JsonObject room = ownRoom(a, num(param(q, "conversationRoom.rowId"), -1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : messages) if (same(at(m, "conversationRoom"), str(room, "rowId"))) out.add(m);
            return page(out, q);
        });
        on("conversationroom/saveRoomAndConversation", ALWAYS, (q, a) -> {
            List<JsonObject> first = list(q, "conversations");
            if (first.isEmpty()) throw new Refusal("IS_NULL", "The message text is empty");
            JsonObject room = room(a, str(q, "name"), obj(q, "category"), obj(q, "priority"), obj(q, "conversationRoomType"));
            message(room, a, str(first.get(0), "text"), file(obj(first.get(0), "attache")));
            return num(str(room, "rowId"), 0);
        });
        on("conversation/save", ALWAYS, (q, a) -> {
            JsonObject room = ownRoom(a, num(str(obj(q, "conversationRoom"), "rowId"), -1));
            message(room, a, str(q, "text"), file(obj(q, "attache")));
            return "ok";
        });
        on("conversationroom/lotteryTicket", ALWAYS, (q, a) -> {
            JsonObject type = new JsonObject();
            type.addProperty("val", str(q, "lotteryTicketType"));
            if (str(q, "lotteryId") != null) lottery(num(str(q, "lotteryId"), -1));
            JsonObject attache = null;
            if (str(q, "attache") != null) {
                attache = new JsonObject();
                attache.addProperty("rowId", str(q, "attache"));
                attache = file(attache);
            }
            if (str(q, "text") == null || str(q, "text").isBlank()) throw new Refusal("IS_NULL", "The message text is empty");
            JsonObject room = room(a, str(q, "name"), null, null, type);
            if (str(q, "lotteryId") != null) room.addProperty("_lottery", num(str(q, "lotteryId"), -1));
            message(room, a, str(q, "text"), attache);
            return String.format(str(data, "ticketAnswer"), num(str(room, "rowId"), 0));
        });
    }

    private Account byInvitation(String code) {
        for (Account a : accounts) {
            if (code != null && code.equalsIgnoreCase(str(a.profile, "invitationCode"))) return a;
        }
        return null;
    }
}
