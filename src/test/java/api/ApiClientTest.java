/*
 * Exercises the three client families ApiClient builds (the app backend, the portal and the movie
 * database) against one StandInServer shared by all tests. The server property is set before any
 * client is created and cleared after the last test. The tests check that each answer depends on
 * the device, account, category or item the request names. checkIn builds the encoded device
 * payload that the first test sends repeatedly.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import codec.JsonCodec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.StandInServer;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.LoginResponse;

/** Each endpoint family answers through ApiClient, from the stand-in server, with the data the request names. */
public class ApiClientTest {
    /**
     * Shared by every test; it keeps state across calls, which is why added playlists and
     * per-device MACs persist between check-ins.
     */
    static StandInServer server;
    static ApiClient.Service backend, portal, movieDb;

    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url);
        backend = ApiClient.create("https://api.streamplayer.example/");
        portal = ApiClient.create(server.url);
        movieDb = ApiClient.create("https://api.themoviedb.org/3/");
    }

    @AfterClass
    public static void stop() {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }

    static AppInfoModel checkIn(String deviceId) throws Exception {
        // device_id is encoded on its own, then the whole payload is encoded and sent as the form
        // field data; app_type stays plain.
        JSONObject payload = new JSONObject().put("device_id", JsonCodec.encode(deviceId)).put("app_type", "Android");
        return backend.postDeviceInfo(new FormBody.Builder().add("data", JsonCodec.encodeJson(payload)).build()).execute().body();
    }

    @Test
    public void checkInIsAlwaysUnpaidAndKeepsTheDevicesPlaylists() throws Exception {
        AppInfoModel info = checkIn("device-1");
        assertFalse(info.getIsPaid());
        assertTrue(info.getIs_trialEnded());
        // MAC shape: six upper-case hex pairs joined by colons.
        assertTrue(info.getMacAddress().matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        assertEquals(info.getMacAddress(), checkIn("device-1").getMacAddress());
        assertFalse(info.getMacAddress().equals(checkIn("device-2").getMacAddress()));
        assertEquals("es", info.getLanguages().get(1).getCode());
        assertTrue(info.getUrlList().get(0).getUrl().startsWith(server.url + "/get.php?username=demo"));

        String add = new JSONObject().put("mac_address", info.getMacAddress()).put("playlist_name", "Mine").put("url", server.url + "/demo.m3u").toString();
        assertTrue(backend.addPlaylist(RequestBody.create(add, MediaType.get("application/json"))).execute().isSuccessful());
        // The added playlist appears third, at index 2, and only for device-1; device-2 still has
        // two.
        AppInfoModel.UrlModel added = checkIn("device-1").getUrlList().get(2);
        assertEquals("Mine", added.getName());
        assertEquals(2, checkIn("device-2").getUrlList().size());
        // Deleting by the list id the server handed back brings device-1 back to two.
        String delete = new JSONObject().put("mac_address", info.getMacAddress()).put("playlist_id", added.getListId()).toString();
        assertTrue(backend.deletePlaylist(RequestBody.create(delete, MediaType.get("application/json"))).execute().isSuccessful());
        assertEquals(2, checkIn("device-1").getUrlList().size());

        String report = JsonCodec.encodeJson(new JSONObject().put("device_id", JsonCodec.encode("device-1")).put("purchase_token", "t1"));
        // A purchase report to another backend host is accepted yet leaves the device unpaid.
        assertTrue(ApiClient.create("https://api.player-backend.example/").sendPurchase(
                RequestBody.create(new JSONObject().put("data", report).toString(), MediaType.get("application/json"))).execute().isSuccessful());
        assertFalse(checkIn("device-1").getIsPaid());
    }

    @Test
    public void portalAnswersForTheAccountAndTheItemAsked() throws Exception {
        LoginResponse login = portal.getAccount("demo", "demo1234").execute().body();
        assertEquals("Active", login.getUser_info().getStatus());
        // A wrong password still gets a login body, only without a status; the stream list, by
        // contrast, answers 401.
        assertNull(portal.getAccount("demo", "wrong").execute().body().getUser_info().getStatus());
        assertEquals(401, portal.getLiveStreams("demo", "wrong", null).execute().code());

        // Category 2 narrows the live streams to its single channel.
        List<EPGChannel> sports = portal.getLiveStreams("demo", "demo1234", "2").execute().body();
        assertEquals(1, sports.size());
        assertEquals("Sport One", sports.get(0).getName());
        assertEquals(3, portal.getCategories("demo", "demo1234", "get_live_categories").execute().body().size());
        assertEquals("9003", portal.getVodInfo("demo", "demo1234", "203").execute().body().getInfo().getTmdb_id());
        // Series info is read as raw JSON, with episodes keyed by season number as strings.
        JSONObject series = new JSONObject(portal.getSeriesInfo("demo", "demo1234", "301").execute().body());
        assertEquals("Low Tide", series.getJSONObject("episodes").getJSONArray("2").getJSONObject(0).getString("title"));

        List<CatchUpEpg> shortEpg = portal.getShortEpg("demo", "demo1234", "101").execute().body().getEpg_listings();
        assertEquals(4, shortEpg.size());
        // EPG timestamps are in seconds, so now is divided by 1000 before comparing.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(shortEpg.get(0).getStart_timestamp() <= now);
        List<CatchUpEpg> archive = portal.getEpg("demo", "demo1234", "101").execute().body().getEpg_listings();
        // The full EPG marks its first listing as archived and its last as not.
        assertEquals(1, archive.get(0).getHas_archive());
        assertEquals(0, archive.get(archive.size() - 1).getHas_archive());
        // The M3U file holds live URLs built as server/live/user/password/id.ts.
        String m3u = portal.getPlaylistFile(server.url + "/demo.m3u").execute().body();
        assertTrue(m3u.contains(server.url + "/live/demo/demo1234/101.ts"));
    }

    @Test
    public void movieDatabaseAnswersForTheMovieAndPersonAsked() throws Exception {
        assertEquals("Mark Hale", movieDb.getCredits("movie/9001/credits?api_key=k").execute().body().getCast().get(0).getName());
        assertEquals(2, movieDb.getByUrl("person/501/movie_credits?api_key=k&language=en").execute().body().getCast().size());
        assertEquals("Vimeo", movieDb.getVideos("movie/9002/videos?api_key=k").execute().body().getResults().get(0).getSite());
        // An unknown movie id answers 404.
        assertEquals(404, movieDb.getCredits("movie/1/credits?api_key=k").execute().code());
    }
}
