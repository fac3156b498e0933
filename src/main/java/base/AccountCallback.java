/*
 * Chains the portal download one request at a time. Each answer is saved, then the next request is
 * sent with a new callback of kind plus one, so the steps always run in order. An unsuccessful
 * reply, an empty body, a thrown exception or a network failure stops the chain with
 * openNextScreen(false).
 */
package base;

import api.ApiClient;

import app.player.ChangeCallback;

import data.ContentRepository;

import java.util.List;

import playlist.PlaylistBaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Portal load after a good login, one step per kind: 0 account answer, then 1 live categories,
 * 2 live streams, 3 VOD categories, 4 VOD streams, 5 series categories, 6 series. Each answer is
 * stored and asks for the next; the last ends the load, any failure ends it unsuccessfully.
 */
public final class AccountCallback implements Callback {
    static final String[] ACTIONS = {"get_live_categories", "get_vod_categories", "get_series_categories"};
    public final BaseActivity activity;
    public final int kind;

    public AccountCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Requires the activity to be a PlaylistBaseActivity; onFailure does not need the cast.
        PlaylistBaseActivity loader = (PlaylistBaseActivity) activity;
        if (!response.isSuccessful() || response.body() == null) {
            loader.openNextScreen(false);
            return;
        }
        try {
            if (kind == 0) {
                ContentRepository.getRealm(loader).executeTransaction(new ChangeCallback(3, loader.preferences));
            } else {
                // Categories and streams of one section share a type: kinds 1 and 2 use TYPES[0],
                // 3 and 4 use TYPES[1], and 5 and 6 use TYPES[2].
                loader.store((List) response.body(), PlaylistBaseActivity.TYPES[(kind - 1) / 2]);
            }
            if (kind == 6) {
                loader.loadFinished(true);
                return;
            }
            ApiClient.Service service = ApiClient.create(loader.preferences.getServerUrl());
            String user = loader.username, pass = loader.password;
            // Even kinds ask for categories with ACTIONS[kind / 2], and odd kinds ask for the
            // streams of the section whose categories were just saved. Example: kind 2 asks for
            // ACTIONS[1] as kind 3, and kind 5 asks for the series as kind 6.
            Call next = kind % 2 == 0 ? service.getCategories(user, pass, ACTIONS[kind / 2])
                    : kind == 1 ? service.getLiveStreams(user, pass, null)
                    : kind == 3 ? service.getVodStreams(user, pass, null) : service.getSeries(user, pass, null);
            next.enqueue(new AccountCallback(activity, kind + 1));
        } catch (Exception e) {
            loader.openNextScreen(false);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        activity.openNextScreen(false);
    }
}
