/*
 * Builds and caches Retrofit service proxies for the remote APIs, and can send requests for
 * certain fixed hosts to a server named in a system property. create normalises the base URL,
 * passes it through resolve and returns one Service per resolved URL, all sharing one OkHttp
 * client. resolve is public so callers can rewrite full URLs the same way. Which host a Service
 * method reaches depends only on the base URL given to create, or on the full URL passed to an
 * @Url method.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CastMoviesResponse;
import tv.vivo.player.models.CastResponse;
import tv.vivo.player.models.CatchUpEpgResponse;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.LoginResponse;
import tv.vivo.player.models.MovieInfoResponse;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;
import tv.vivo.player.models.VideosResponse;

/**
 * Retrofit services per base URL: the app's backend, the IPTV portal (player_api.php) and the
 * movie database. The system property {@code app.server} (e.g. http://127.0.0.1:8080) names the
 * server that stands in for the fixed hosts the code names (*.example, *.themoviedb.org,
 * image.tmdb.org): their scheme, host and port are replaced by it. Callbacks run on the main
 * thread, as on Android.
 */
public final class ApiClient {
    public static final String SERVER_PROPERTY = "app.server";
    /**
     * Keyed by the resolved base URL, so two base URLs that resolve to the same server share one
     * proxy; ConcurrentHashMap lets create be called from several threads.
     */
    private static final Map<String, Service> services = new ConcurrentHashMap<>();
    /**
     * One OkHttp client for every service, so all of them share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private ApiClient() {
    }

    public static Service create(String baseUrl) {
        // Retrofit refuses a base URL that does not end in '/'; adding it first also makes "x" and
        // "x/" share one cache key.
        String url = resolve(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        // computeIfAbsent builds the proxy only on the first request for a URL; later calls return
        // the cached one.
        return services.computeIfAbsent(url, u -> new Retrofit.Builder()
                .baseUrl(u)
                .client(client)
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Service.class));
    }

    /** The URL itself, or, for a fixed outside host while app.server is set, on that server. */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        // With no server set, or with a URL OkHttp cannot parse, the input comes back unchanged.
        if (server == null || server.isEmpty() || parsed == null) return url;
        String host = parsed.host();
        // Only the listed hosts are redirected: any host under .example, any host ending in
        // themoviedb.org, and image.tmdb.org exactly. Every other host is returned as it is.
        if (!host.endsWith(".example") && !host.endsWith("themoviedb.org") && !host.equals("image.tmdb.org")) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException when the property is not a valid http(s)
        // URL.
        HttpUrl local = HttpUrl.get(server);
        // Path, query and fragment are kept; only scheme, host and port change. Example: with the
        // property naming a server on port 8080, a request to an .example host keeps its path and
        // query but goes to that server's host and port.
        return parsed.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build().toString();
    }

    public interface Service {
        // The app's backend
        @POST("device/check_in")
        Call<AppInfoModel> postDeviceInfo(@Body RequestBody form);

        @POST("playlist/add")
        Call<String> addPlaylist(@Body RequestBody json);

        @POST("playlist/update")
        Call<String> updatePlaylist(@Body RequestBody json);

        @POST("playlist/delete")
        Call<String> deletePlaylist(@Body RequestBody json);

        @POST("purchase")
        Call<String> sendPurchase(@Body RequestBody json);

        // The IPTV portal; action "get_live_categories", "get_vod_categories" or "get_series_categories"
        @GET("player_api.php")
        Call<LoginResponse> getAccount(@Query("username") String username, @Query("password") String password);

        /**
         * The caller passes action here, while the endpoints below fix it in the path.
         */
        @GET("player_api.php")
        Call<List<CategoryModel>> getCategories(@Query("username") String username, @Query("password") String password, @Query("action") String action);

        @GET("player_api.php?action=get_live_streams")
        Call<List<EPGChannel>> getLiveStreams(@Query("username") String username, @Query("password") String password, @Query("category_id") String categoryId);

        @GET("player_api.php?action=get_vod_streams")
        Call<List<MovieModel>> getVodStreams(@Query("username") String username, @Query("password") String password, @Query("category_id") String categoryId);

        @GET("player_api.php?action=get_series")
        Call<List<SeriesModel>> getSeries(@Query("username") String username, @Query("password") String password, @Query("category_id") String categoryId);

        @GET("player_api.php?action=get_vod_info")
        Call<MovieInfoResponse> getVodInfo(@Query("username") String username, @Query("password") String password, @Query("vod_id") String vodId);

        /**
         * Unlike its neighbours, this returns the raw body as a String through the scalars
         * converter rather than a parsed model.
         */
        @GET("player_api.php?action=get_series_info")
        Call<String> getSeriesInfo(@Query("username") String username, @Query("password") String password, @Query("series_id") String seriesId);

        @GET("player_api.php?action=get_short_epg")
        Call<CatchUpEpgResponse> getShortEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

        @GET("player_api.php?action=get_simple_data_table")
        Call<CatchUpEpgResponse> getEpg(@Query("username") String username, @Query("password") String password, @Query("stream_id") String streamId);

        /** A playlist file (M3U) by its full URL. */
        @GET
        Call<String> getPlaylistFile(@Url String url);

        // The movie database, paths relative to its /3/ base
        @GET
        Call<CastResponse> getCredits(@Url String path);

        @GET
        Call<CastMoviesResponse> getByUrl(@Url String path);

        @GET
        Call<VideosResponse> getVideos(@Url String path);
    }
}
