// Stands in for the servers the app calls, on one local port (JDK HttpServer), with its data in
// data/*.json: the app's backend (check-in with a licence server that never grants a licence,
// playlists per device, purchase report, update download), an IPTV portal (see Portal) and the
// movie database's credits and videos. Images named by the data are drawn as plain PNGs.
// Run: java server.StandInServer [port] [dataDir]; the app finds it through -Dapp.server=URL.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Requests go through route, which sends backend paths, movie-database paths and image paths to
 * their handlers and passes everything else to Portal, which shares the static helpers at the
 * bottom. A device exists only after its first check-in: check-in creates it from backend.json's
 * playlists, playlist edits then find it by its derived MAC, and purchase reports find it by its
 * decoded id, so calls made before check-in get 404. All state lives in memory for the life of the
 * process, with each device's lists guarded by synchronizing on the list itself. Every "{server}"
 * in the data files becomes the bound URL at load.
 */
public final class StandInServer {
    public static final Path DATA = Paths.get("stubs/server/data");
    public final String url;
    private final HttpServer http;
    private final Path data;
    private final JsonObject backend, movieDb;
    private final Portal portal;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final AtomicInteger listIds = new AtomicInteger(1);
    /** The User-Agent of the last request seen for each path. */
    public final Map<String, String> agents = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Paths.get(args[1]) : DATA);
        System.out.println("Stand-in server on " + server.url + "; run the app with -Dapp.server=" + server.url);
    }

    /** Starts on the port (0: a free one) with the data beside this class. */
    public static StandInServer start(int port) throws IOException {
        return start(port, DATA);
    }

    public static StandInServer start(int port, Path data) throws IOException {
        return new StandInServer(port, data);
    }

    private StandInServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        this.data = data;
        backend = load("backend.json");
        movieDb = load("moviedb.json");
        portal = new Portal(this, load("portal.json"));
        http.createContext("/", this::route);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private JsonObject load(String name) throws IOException {
        String text = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{server}", url)).getAsJsonObject();
    }

    private void route(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            agents.put(path, String.valueOf(ex.getRequestHeaders().getFirst("User-Agent")));
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/device/check_in")) checkIn(ex);
            else if (path.startsWith("/playlist/")) playlist(ex, path.substring(10));
            else if (path.equals("/purchase")) purchase(ex);
            else if (path.equals("/downloads/android.apk")) apk(ex);
            else if (path.startsWith("/3/")) movieDb(ex, path.substring(3).split("/"), q);
            else if (path.startsWith("/images/") || path.startsWith("/t/p/")) image(ex, path);
            else portal.handle(ex, path, q);
        } catch (RuntimeException e) {
            json(ex, 400, error(String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    // ---- backend

    private static final class Device {
        final String id, mac, key;
        final LocalDate firstSeen = LocalDate.now();
        final List<JsonObject> playlists = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();

        Device(String id) {
            this.id = id;
            byte[] h = sha256(id);
            h[0] = (byte) ((h[0] | 2) & 0xFE); // locally administered, unicast
            mac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", h[0], h[1], h[2], h[3], h[4], h[5]);
            int n = ((h[6] & 0xFF) << 24 | (h[7] & 0xFF) << 16 | (h[8] & 0xFF) << 8 | (h[9] & 0xFF)) & 0x7FFFFFFF;
            key = String.format("%06d", n % 1000000);
        }
    }

    private Device device(String id) {
        return devices.computeIfAbsent(id, k -> {
            Device d = new Device(k);
            for (JsonElement p : backend.getAsJsonArray("playlists")) {
                d.playlists.add(playlist(str(p.getAsJsonObject(), "name"), str(p.getAsJsonObject(), "url")));
            }
            return d;
        });
    }

    private Device byMac(String mac) {
        for (Device d : devices.values()) if (d.mac.equalsIgnoreCase(String.valueOf(mac))) return d;
        return null;
    }

    private JsonObject playlist(String name, String url) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("url", url);
        p.addProperty("isProtect", false);
        p.addProperty("listId", String.valueOf(listIds.getAndIncrement()));
        return p;
    }

    /** Form field data = Base64 JSON {device_id: Base64 id, app_name, app_type, version}. */
    private void checkIn(HttpExchange ex) throws IOException {
        if (!post(ex)) return;
        JsonObject req = JsonParser.parseString(unbase64(query(body(ex)).get("data"))).getAsJsonObject();
        String id = unbase64(str(req, "device_id"));
        if (id.isEmpty()) {
            json(ex, 400, error("no device id"));
            return;
        }
        Device d = device(id);
        JsonObject info = new JsonObject();
        info.addProperty("macAddress", d.mac);
        info.addProperty("device_key", d.key);
        // The licence server grants no licence: every device is unpaid with its trial ended.
        info.addProperty("isPaid", false);
        info.addProperty("is_trialEnded", true);
        info.addProperty("trialDays", 0);
        info.addProperty("expiredDate", d.firstSeen.toString());
        info.add("is_google_pay", backend.get("is_google_pay"));
        for (Map.Entry<String, JsonElement> e : backend.getAsJsonObject("update").entrySet()) info.add(e.getKey(), e.getValue());
        info.add("logo_url", backend.get("logo_url"));
        JsonArray urls = new JsonArray();
        synchronized (d.playlists) {
            for (JsonObject p : d.playlists) urls.add(p.deepCopy());
        }
        info.add("urlList", urls);
        for (Map.Entry<String, JsonElement> e : backend.getAsJsonObject("contacts").entrySet()) info.add(e.getKey(), e.getValue());
        info.add("themes", backend.get("themes"));
        info.add("languages", backend.get("languages"));
        json(ex, 200, info);
    }

    /** JSON {mac_address, playlist_name, url} (add), + playlist_id (update), {mac_address, playlist_id} (delete). */
    private void playlist(HttpExchange ex, String op) throws IOException {
        if (!post(ex)) return;
        JsonObject req = JsonParser.parseString(body(ex)).getAsJsonObject();
        Device d = byMac(str(req, "mac_address"));
        if (d == null) {
            json(ex, 404, error("unknown device"));
            return;
        }
        String name = str(req, "playlist_name"), url = str(req, "url"), id = str(req, "playlist_id");
        if (!op.equals("delete") && (name.isEmpty() || url.isEmpty())) {
            json(ex, 400, error("name and url are needed"));
            return;
        }
        synchronized (d.playlists) {
            JsonObject found = null;
            for (JsonObject p : d.playlists) if (str(p, "listId").equals(id)) found = p;
            if (op.equals("add")) {
                found = playlist(name, url);
                d.playlists.add(found);
            } else if (found == null || !op.equals("update") && !op.equals("delete")) {
                json(ex, 404, error("no such playlist"));
                return;
            } else if (op.equals("update")) {
                found.addProperty("name", name);
                found.addProperty("url", url);
            } else {
                d.playlists.remove(found);
            }
            JsonObject res = new JsonObject();
            res.addProperty("status", "success");
            res.addProperty("playlist_id", str(found, "listId"));
            json(ex, 200, res);
        }
    }

    /** JSON {data: Base64 JSON {device_id: Base64 id, price, order_id, purchase_token}}. */
    private void purchase(HttpExchange ex) throws IOException {
        if (!post(ex)) return;
        String data = str(JsonParser.parseString(body(ex)).getAsJsonObject(), "data");
        JsonObject report = JsonParser.parseString(unbase64(data)).getAsJsonObject();
        Device d = devices.get(unbase64(str(report, "device_id")));
        if (d == null || str(report, "purchase_token").isEmpty()) {
            json(ex, d == null ? 404 : 400, error(d == null ? "unknown device" : "no purchase token"));
            return;
        }
        synchronized (d.purchases) {
            d.purchases.add(report);
        }
        // Kept for the record; the licence server still grants no licence.
        JsonObject res = new JsonObject();
        res.addProperty("status", "received");
        res.addProperty("isPaid", false);
        json(ex, 200, res);
    }

    /** The update package: an archive naming the version the check-in offers. */
    private void apk(HttpExchange ex) throws IOException {
        JsonObject update = backend.getAsJsonObject("update");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((str(update, "version") + " " + str(update, "versionCode") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
    }

    // ---- movie database (v3 paths; any api_key accepted, none refused)

    private void movieDb(HttpExchange ex, String[] p, Map<String, String> q) throws IOException {
        // Any non-empty api_key is accepted here, and errors come as {status, message}, unlike the
        // movie database, which checks the key and reports errors through status_code and
        // status_message.
        if (q.getOrDefault("api_key", "").isEmpty()) {
            json(ex, 401, error("Invalid API key"));
            return;
        }
        JsonObject res = new JsonObject();
        JsonArray list = new JsonArray();
        // Only movie credits, movie videos and person movie_credits are answered; every other path
        // gives 404, whereas the real v3 API serves many more.
        if (p.length == 3 && p[0].equals("movie") && (p[2].equals("credits") || p[2].equals("videos"))) {
            JsonObject movie = find(movieDb.getAsJsonArray("movies"), "id", p[1]);
            if (movie == null) {
                json(ex, 404, error("The resource you requested could not be found."));
                return;
            }
            if (p[2].equals("videos")) {
                list = movie.getAsJsonArray("videos");
            } else {
                for (JsonElement c : movie.getAsJsonArray("cast")) {
                    JsonObject person = find(movieDb.getAsJsonArray("people"), "id", str(c.getAsJsonObject(), "person")).deepCopy();
                    person.add("character", c.getAsJsonObject().get("character"));
                    person.addProperty("order", list.size());
                    list.add(person);
                }
            }
            res.add("id", movie.get("id"));
            res.add(p[2].equals("videos") ? "results" : "cast", list);
        } else if (p.length == 3 && p[0].equals("person") && p[2].equals("movie_credits")) {
            if (find(movieDb.getAsJsonArray("people"), "id", p[1]) == null) {
                json(ex, 404, error("The resource you requested could not be found."));
                return;
            }
            for (JsonElement m : movieDb.getAsJsonArray("movies")) {
                JsonObject role = find(m.getAsJsonObject().getAsJsonArray("cast"), "person", p[1]);
                if (role == null) continue;
                JsonObject movie = m.getAsJsonObject().deepCopy();
                movie.remove("cast");
                movie.remove("videos");
                movie.add("character", role.get("character"));
                list.add(movie);
            }
            res.addProperty("id", Integer.parseInt(p[1]));
            res.add("cast", list);
        } else {
            json(ex, 404, error("The resource you requested could not be found."));
            return;
        }
        json(ex, 200, res);
    }

    /** A PNG in the colour the name gives (RRGGBB), else one derived from the name. */
    private void image(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        int rgb = name.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(name, 16) : name.hashCode() & 0xFFFFFF;
        BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- helpers shared with Portal

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    static String unbase64(String text) {
        return new String(Base64.getDecoder().decode(String.valueOf(text).trim()), StandardCharsets.UTF_8);
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static boolean post(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("POST")) return true;
        json(ex, 405, error("POST only"));
        return false;
    }

    static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
