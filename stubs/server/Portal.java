// Stands in for an IPTV portal speaking the player_api.php protocol: login/account, categories
// and streams of live, VOD and series, VOD and series info, short EPG and the full EPG with
// archive flags (programmes laid out in each channel's slots around the current time), the M3U
// playlist of the same content (get.php, or USER.m3u), and the stream and archive URLs.
package server;

import static server.StandInServer.base64;
import static server.StandInServer.error;
import static server.StandInServer.find;
import static server.StandInServer.json;
import static server.StandInServer.send;
import static server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;

final class Portal {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");
    private final StandInServer server;
    private final JsonObject data;
    private final ZoneId zone;
    private final long started = Instant.now().getEpochSecond();

    Portal(StandInServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        zone = ZoneId.of(str(data, "timezone"));
    }

    void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/player_api.php")) {
            api(ex, q);
        } else if (path.equals("/get.php") || path.matches("/[^/]+\\.m3u")) {
            JsonObject user = path.equals("/get.php") ? user(q.get("username"), q.get("password"))
                    : find(data.getAsJsonArray("users"), "username", path.substring(1, path.length() - 4));
            if (user == null || !str(user, "status").equals("Active")) {
                send(ex, user == null ? 401 : 403, "text/plain", "Access denied\n".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "audio/x-mpegurl", m3u(user, q.getOrDefault("output", "ts")).getBytes(StandardCharsets.UTF_8));
            }
        } else {
            stream(ex, path.substring(1).split("/"), q);
        }
    }

    private JsonObject user(String username, String password) {
        JsonObject user = find(data.getAsJsonArray("users"), "username", String.valueOf(username));
        return user != null && str(user, "password").equals(password) ? user : null;
    }

    private void api(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject user = user(q.get("username"), q.get("password"));
        String action = q.get("action");
        if (action == null) {
            json(ex, 200, login(user));
            return;
        }
        if (user == null || !str(user, "status").equals("Active")) {
            json(ex, user == null ? 401 : 403, login(user));
            return;
        }
        JsonArray out = new JsonArray();
        String category = q.get("category_id");
        switch (action) {
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories":
                for (JsonElement c : data.getAsJsonArray(action.substring(4))) {
                    JsonObject o = c.getAsJsonObject().deepCopy();
                    o.addProperty("parent_id", 0);
                    out.add(o);
                }
                json(ex, 200, out);
                return;
            case "get_live_streams":
            case "get_vod_streams":
            case "get_series": {
                String kind = action.equals("get_live_streams") ? "live" : action.equals("get_vod_streams") ? "vod" : "series";
                JsonArray all = data.getAsJsonArray(kind);
                for (int i = 0; i < all.size(); i++) {
                    JsonObject item = all.get(i).getAsJsonObject();
                    if (category == null || category.isEmpty() || str(item, "category_id").equals(category)) {
                        out.add(kind.equals("live") ? live(item, i + 1) : kind.equals("vod") ? vod(item, i + 1) : series(item, i + 1));
                    }
                }
                json(ex, 200, out);
                return;
            }
            case "get_vod_info": {
                JsonObject movie = find(data.getAsJsonArray("vod"), "stream_id", q.get("vod_id"));
                if (movie == null) json(ex, 404, error("no such movie"));
                else json(ex, 200, vodInfo(movie));
                return;
            }
            case "get_series_info": {
                JsonObject series = find(data.getAsJsonArray("series"), "series_id", q.get("series_id"));
                if (series == null) json(ex, 404, error("no such series"));
                else json(ex, 200, seriesInfo(series));
                return;
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                JsonObject channel = find(data.getAsJsonArray("live"), "stream_id", q.get("stream_id"));
                if (channel == null) {
                    json(ex, 404, error("no such channel"));
                    return;
                }
                long now = Instant.now().getEpochSecond();
                boolean all = action.equals("get_simple_data_table");
                int limit = all ? Integer.MAX_VALUE : Integer.parseInt(q.getOrDefault("limit", "4"));
                long from = all ? Math.min(now - archive(channel), LocalDate.now(zone).atStartOfDay(zone).toEpochSecond()) : now;
                long slot = channel.get("slot").getAsLong() * 60;
                JsonArray listings = new JsonArray();
                // The full listing starts with the first whole programme; the short one with the current one.
                for (long s = (all ? Math.floorDiv(from + slot - 1, slot) : Math.floorDiv(from, slot)) * slot; s < now + 86400 && listings.size() < limit; s += slot) {
                    listings.add(programme(channel, s, s + slot, now, all));
                }
                JsonObject res = new JsonObject();
                res.add("epg_listings", listings);
                json(ex, 200, res);
                return;
            }
            default:
                json(ex, 400, error("unknown action"));
        }
    }

    private JsonObject login(JsonObject user) {
        JsonObject res = new JsonObject(), info = new JsonObject(), srv = new JsonObject();
        if (user == null) {
            info.addProperty("auth", 0);
            res.add("user_info", info);
            return res;
        }
        info.add("username", user.get("username"));
        info.add("password", user.get("password"));
        info.addProperty("auth", 1);
        info.add("status", user.get("status"));
        // The expiry counts days_left from when this Portal was created, so it moves with every
        // restart instead of being a stored account date.
        info.addProperty("exp_date", String.valueOf(started + user.get("days_left").getAsLong() * 86400));
        info.addProperty("is_trial", "0");
        // No connections are tracked, so active_cons stays "0" and max_connections is reported but
        // never enforced.
        info.addProperty("active_cons", "0");
        info.add("max_connections", user.get("max_connections"));
        JsonArray formats = new JsonArray();
        formats.add("ts");
        formats.add("m3u8");
        info.add("allowed_output_formats", formats);
        long now = Instant.now().getEpochSecond();
        srv.addProperty("url", "127.0.0.1");
        srv.addProperty("port", server.url.substring(server.url.lastIndexOf(':') + 1));
        srv.addProperty("server_protocol", "http");
        srv.addProperty("timezone", zone.getId());
        srv.addProperty("timestamp_now", now);
        srv.addProperty("time_now", time(now));
        res.add("user_info", info);
        res.add("server_info", srv);
        return res;
    }

    private JsonObject live(JsonObject c, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.add("name", c.get("name"));
        o.addProperty("stream_type", "live");
        o.add("stream_id", c.get("stream_id"));
        o.addProperty("stream_icon", icon(c, "stream_id"));
        o.addProperty("epg_channel_id", epgId(c));
        o.add("added", c.get("added"));
        o.add("category_id", c.get("category_id"));
        o.addProperty("custom_sid", "");
        o.add("tv_archive", c.get("tv_archive"));
        o.addProperty("direct_source", "");
        o.add("tv_archive_duration", c.get("archive_days"));
        return o;
    }

    private JsonObject vod(JsonObject m, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.add("name", m.get("name"));
        o.addProperty("stream_type", "movie");
        o.add("stream_id", m.get("stream_id"));
        o.addProperty("stream_icon", icon(m, "stream_id"));
        o.add("rating", m.get("rating"));
        o.addProperty("rating_5based", m.get("rating").getAsDouble() / 2);
        o.add("added", m.get("added"));
        o.add("category_id", m.get("category_id"));
        o.add("container_extension", m.get("container_extension"));
        o.addProperty("custom_sid", "");
        o.addProperty("direct_source", "");
        return o;
    }

    private JsonObject series(JsonObject s, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        for (String key : Arrays.asList("name", "series_id", "plot", "cast", "director", "genre", "releaseDate", "rating", "category_id", "youtube_trailer")) {
            o.add(key, s.get(key));
        }
        o.addProperty("cover", icon(s, "series_id"));
        o.addProperty("last_modified", String.valueOf(started));
        o.addProperty("rating_5based", s.get("rating").getAsDouble() / 2);
        o.add("backdrop_path", backdrops(s, "series_id"));
        o.addProperty("episode_run_time", firstEpisode(s).get("duration_secs").getAsInt() / 60);
        return o;
    }

    private JsonObject vodInfo(JsonObject m) {
        JsonObject info = new JsonObject(), movie = new JsonObject(), res = new JsonObject();
        for (String key : Arrays.asList("name", "tmdb_id", "releasedate", "youtube_trailer", "director", "cast", "plot", "genre", "duration_secs", "rating")) {
            info.add(key, m.get(key));
        }
        info.add("o_name", m.get("name"));
        info.addProperty("cover_big", icon(m, "stream_id"));
        info.addProperty("movie_image", icon(m, "stream_id"));
        info.add("actors", m.get("cast"));
        info.add("description", m.get("plot"));
        info.addProperty("duration", duration(m.get("duration_secs").getAsLong()));
        info.add("backdrop_path", backdrops(m, "stream_id"));
        for (String key : Arrays.asList("stream_id", "name", "added", "category_id", "container_extension")) {
            movie.add(key, m.get(key));
        }
        res.add("info", info);
        res.add("movie_data", movie);
        return res;
    }

    /** {seasons: [...], info: {...}, episodes: {"1": [...], ...}} */
    private JsonObject seriesInfo(JsonObject s) {
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject(), res = new JsonObject();
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject(), out = new JsonObject();
            int number = season.get("season_number").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement ep : season.getAsJsonArray("episodes")) {
                JsonObject src = ep.getAsJsonObject(), o = new JsonObject(), info = new JsonObject();
                o.addProperty("id", str(src, "id"));
                o.addProperty("episode_num", list.size() + 1);
                o.add("title", src.get("title"));
                o.add("container_extension", src.get("container_extension"));
                o.addProperty("season", number);
                info.addProperty("name", str(src, "title"));
                info.add("plot", src.get("plot"));
                info.add("duration_secs", src.get("duration_secs"));
                info.addProperty("duration", duration(src.get("duration_secs").getAsLong()));
                info.addProperty("movie_image", server.url + "/images/" + str(src, "id") + ".png");
                info.add("rating", s.get("rating"));
                info.add("releasedate", s.get("releaseDate"));
                info.addProperty("bitrate", 0);
                o.add("info", info);
                list.add(o);
            }
            out.addProperty("season_number", number);
            out.addProperty("name", "Season " + number);
            out.addProperty("episode_count", list.size());
            out.addProperty("cover", icon(s, "series_id"));
            out.add("air_date", s.get("releaseDate"));
            seasons.add(out);
            episodes.add(String.valueOf(number), list);
        }
        res.add("seasons", seasons);
        res.add("info", series(s, 0));
        res.add("episodes", episodes);
        return res;
    }

    /** One programme of the channel's slot grid; titles cycle through the channel's list. */
    private JsonObject programme(JsonObject channel, long start, long stop, long now, boolean flags) {
        JsonArray titles = channel.getAsJsonArray("titles");
        long slot = stop - start;
        String title = titles.get((int) Math.floorMod(start / slot, (long) titles.size())).getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", str(channel, "stream_id") + "-" + start);
        o.addProperty("epg_id", str(channel, "stream_id"));
        o.addProperty("title", base64(title));
        o.addProperty("lang", "en");
        o.addProperty("start", time(start));
        o.addProperty("end", time(stop));
        o.addProperty("description", base64(title + " on " + str(channel, "name") + "."));
        o.addProperty("channel_id", epgId(channel));
        o.addProperty("start_timestamp", String.valueOf(start));
        o.addProperty("stop_timestamp", String.valueOf(stop));
        if (flags) {
            o.addProperty("now_playing", start <= now && now < stop ? 1 : 0);
            o.addProperty("has_archive", stop <= now && start >= now - archive(channel) ? 1 : 0);
        }
        return o;
    }

    private String m3u(JsonObject user, String output) {
        String auth = "/" + str(user, "username") + "/" + str(user, "password") + "/";
        StringBuilder m = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : data.getAsJsonArray("live")) {
            JsonObject c = e.getAsJsonObject();
            entry(m, epgId(c), str(c, "name"), icon(c, "stream_id"), category("live_categories", c),
                    "/live" + auth + str(c, "stream_id") + (output.equals("m3u8") ? ".m3u8" : ".ts"));
        }
        for (JsonElement e : data.getAsJsonArray("vod")) {
            JsonObject v = e.getAsJsonObject();
            entry(m, "", str(v, "name"), icon(v, "stream_id"), category("vod_categories", v),
                    "/movie" + auth + str(v, "stream_id") + "." + str(v, "container_extension"));
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement season : s.getAsJsonArray("seasons")) {
                int n = season.getAsJsonObject().get("season_number").getAsInt(), i = 0;
                for (JsonElement ep : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject o = ep.getAsJsonObject();
                    entry(m, "", String.format("%s S%02d E%02d", str(s, "name"), n, ++i), icon(s, "series_id"), category("series_categories", s),
                            "/series" + auth + str(o, "id") + "." + str(o, "container_extension"));
                }
            }
        }
        return m.toString();
    }

    private void entry(StringBuilder m, String id, String name, String logo, String group, String path) {
        m.append(String.format("#EXTINF:-1 tvg-id=\"%s\" tvg-name=\"%s\" tvg-logo=\"%s\" group-title=\"%s\",%s\n%s%s\n",
                id, name, logo, group, name, server.url, path));
    }

    /**
     * /live|movie|series/user/pass/id.ext and /timeshift/user/pass/minutes/yyyy-MM-dd:HH-mm/id.ts;
     * movies, episodes and archives are HLS (see vod), ?segment=n one of their segments.
     */
    private void stream(HttpExchange ex, String[] p, Map<String, String> q) throws IOException {
        boolean shift = p[0].equals("timeshift");
        if (p.length != (shift ? 6 : 4) || !Arrays.asList("live", "movie", "series", "timeshift").contains(p[0])) {
            json(ex, 404, error("not found"));
            return;
        }
        JsonObject user = user(p[1], p[2]);
        if (user == null || !str(user, "status").equals("Active")) {
            json(ex, user == null ? 401 : 403, error("access denied"));
            return;
        }
        String file = p[p.length - 1], id = file.replaceFirst("\\.[^.]*$", ""), ext = file.substring(id.length());
        JsonObject item = p[0].equals("movie") ? find(data.getAsJsonArray("vod"), "stream_id", id)
                : p[0].equals("series") ? episode(id) : find(data.getAsJsonArray("live"), "stream_id", id);
        boolean ok = item != null;
        if (ok && shift) {
            long now = Instant.now().getEpochSecond();
            long start = LocalDateTime.parse(p[4], SHIFT).atZone(zone).toEpochSecond();
            ok = start >= now - archive(item) && start < now && Integer.parseInt(p[3]) > 0;
        }
        if (!ok) {
            json(ex, 404, error("no such stream"));
        } else if (!p[0].equals("live") && !q.containsKey("segment")) {
            vod(ex, item, file, shift ? Long.parseLong(p[3]) * 60 : item.get("duration_secs").getAsLong(), q.get("media"));
        } else if (ext.equals(".m3u8")) {
            // A live HLS playlist always holds one 10-second segment named after the id, with no
            // media sequence and no end tag.
            String playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n" + id + ".ts\n";
            send(ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else {
            // Every segment and stream body is these same 64 packets, whatever the id, extension
            // or segment number.
            byte[] ts = new byte[188 * 64]; // MPEG-TS null packets
            Arrays.fill(ts, (byte) 0xFF);
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1F;
                ts[i + 3] = 0x10;
            }
            send(ex, 200, ext.equals(".ts") ? "video/mp2t" : "video/" + ext.substring(1), ts);
        }
    }

    /**
     * Without media: the master playlist, a 720p variant and the item's audio and subtitle
     * renditions by language; with it: a media playlist of 10 s segments ending with #EXT-X-ENDLIST.
     */
    private void vod(HttpExchange ex, JsonObject item, String file, long seconds, String media) throws IOException {
        StringBuilder m = new StringBuilder("#EXTM3U\n");
        if (media == null) {
            String groups = "";
            for (String type : new String[]{"audio", "subtitles"}) {
                if (!item.has(type)) continue;
                for (JsonElement language : item.getAsJsonArray(type)) {
                    m.append(String.format("#EXT-X-MEDIA:TYPE=%s,GROUP-ID=\"%s\",NAME=\"%3$s\",LANGUAGE=\"%3$s\",URI=\"%4$s?media=%2$s-%3$s\"\n",
                            type.toUpperCase(), type, language.getAsString(), file));
                }
                groups += String.format(",%s=\"%s\"", type.toUpperCase(), type);
            }
            m.append("#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720").append(groups).append("\n").append(file).append("?media=video\n");
        } else {
            m.append("#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long s = 0; s < seconds; s += 10) {
                m.append("#EXTINF:").append(Math.min(10, seconds - s)).append(".0,\n").append(file).append("?segment=").append(s / 10).append("\n");
            }
            m.append("#EXT-X-ENDLIST\n");
        }
        send(ex, 200, "application/vnd.apple.mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject episode(String id) {
        for (JsonElement s : data.getAsJsonArray("series")) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                JsonObject ep = find(season.getAsJsonObject().getAsJsonArray("episodes"), "id", id);
                if (ep != null) return ep;
            }
        }
        return null;
    }

    private JsonObject firstEpisode(JsonObject s) {
        return s.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject();
    }

    /** Seconds of archive the channel keeps (0 without archive). */
    private static long archive(JsonObject channel) {
        return channel.get("tv_archive").getAsInt() == 1 ? channel.get("archive_days").getAsLong() * 86400 : 0;
    }

    private String category(String list, JsonObject item) {
        return str(find(data.getAsJsonArray(list), "category_id", str(item, "category_id")), "category_name");
    }

    private String icon(JsonObject item, String idKey) {
        return server.url + "/images/" + str(item, idKey) + ".png";
    }

    private JsonArray backdrops(JsonObject item, String idKey) {
        JsonArray a = new JsonArray();
        a.add(server.url + "/images/" + str(item, idKey) + "_bg.png");
        return a;
    }

    private static String epgId(JsonObject channel) {
        return str(channel, "name").toLowerCase().replace(" ", "") + ".tv";
    }

    private static String duration(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private String time(long epochSecond) {
        return TIME.format(Instant.ofEpochSecond(epochSecond).atZone(zone));
    }
}
