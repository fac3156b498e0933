/*
 * Handles Retrofit results for two kinds of request, chosen by kind. Kind 0 fills a home screen's
 * movie description and backdrop image; any other value treats the response as a login check. For
 * kind 0, data holds the MovieModel whose stream icon is the fallback image. For the login kind,
 * data holds the account name used to key the stored expiry. A successful login saves the expiry,
 * the credentials and a server time offset, then enqueues an account request handled by
 * AccountCallback.
 */
package app.player;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import api.ApiClient;

import app.smart.plus.R;

import base.AccountCallback;
import base.BaseActivity;
import base.Formats;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.Serializable;
import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helpers.StringFormat;

import tv.vivo.player.activities.HomeActivity;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.LoginResponse;
import tv.vivo.player.models.MovieInfoResponse;
import tv.vivo.player.models.MovieModel;

public final class HomeDetailCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 means the activity is a HomeActivity showing movie
     * details, and any other value means a login check.
     */
    public final int kind;
    public final BaseActivity activity;
    /**
     * Holds a MovieModel for kind 0 and a String account name otherwise; each branch casts it to
     * the type it expects.
     */
    public final Serializable data;

    public HomeDetailCallback(BaseActivity activity, Serializable data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int i = this.kind;
        BaseActivity baseActivity = activity;
        switch (i) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) baseActivity;
                // When the movie-info request fails, the backdrop falls back to the default VOD
                // image and the description text is left as it was.
                Glide.with(homeActivity).load(R.drawable.default_vod_bg).into(homeActivity.movieImage);
                return;
            default:
                // Any other kind marks the login as failed in preferences, then hands the stored
                // login info to the activity.
                baseActivity.preferences.setLoginFailed(true);
                baseActivity.onLoginFailed(baseActivity.preferences.getLoginInfo());
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        BaseActivity baseActivity = activity;
        Serializable serializable = this.data;
        RequestBuilder<Drawable> request;
        switch (i) {
            case 0:
                // Any exception while reading the body, such as a null body or missing info, goes
                // to the catch, which loads the movie's stream icon instead.
                try {
                    HomeActivity homeActivity = (HomeActivity) baseActivity;
                    homeActivity.descriptionText.setText(((MovieInfoResponse) response.body()).getInfo().getDescription());
                    // The backdrop path takes priority, and the stream icon from data is used only
                    // when there is no path; both use the default image as placeholder and error
                    // drawable.
                    if (((MovieInfoResponse) response.body()).getInfo().getBackDropPath() != null) {
                        HomeActivity homeActivity2 = (HomeActivity) baseActivity;
                        request = Glide.with(homeActivity2).load(((MovieInfoResponse) response.body()).getInfo().getBackDropPath());
                    } else {
                        HomeActivity homeActivity3 = (HomeActivity) baseActivity;
                        request = Glide.with(homeActivity3).load(((MovieModel) serializable).getStream_icon());
                    }
                    request.placeholder(R.drawable.default_vod_bg).error(R.drawable.default_vod_bg).into(((HomeActivity) baseActivity).movieImage);
                    return;
                } catch (Exception e) {
                    HomeActivity homeActivity = (HomeActivity) baseActivity;
                    Glide.with(homeActivity).load(((MovieModel) serializable).getStream_icon()).placeholder(R.drawable.default_vod_bg).error(R.drawable.default_vod_bg).into(homeActivity.movieImage);
                    return;
                }
            default:
                // A missing body, user info or status counts as a failed login, handled the same
                // way as a network failure.
                if (response.body() == null || ((LoginResponse) response.body()).getUser_info() == null || ((LoginResponse) response.body()).getUser_info().getStatus() == null) {
                    baseActivity.preferences.setLoginFailed(true);
                    baseActivity.onLoginFailed(baseActivity.preferences.getLoginInfo());
                    return;
                } else if (!((LoginResponse) response.body()).getUser_info().getStatus().equalsIgnoreCase("Active")) {
                    baseActivity.showInactive(false);
                    return;
                } else {
                    String accountName = (String) serializable;
                    long expireDate = ((LoginResponse) response.body()).getUser_info().getExp_date();
                    // The key is built by StringFormat.concat from expire_date and the account
                    // name, so each account keeps its own expiry value.
                    String expireKey = StringFormat.concat("expire_date", accountName);
                    SharedPreferences.Editor expireEditor = baseActivity.preferences.sharedPreferences.edit();
                    expireEditor.putLong(expireKey, expireDate);
                    expireEditor.apply();
                    expireEditor.commit();
                    // The username and password come from the activity's fields, not from the
                    // response.
                    SharedPreferences.Editor usernameEditor = baseActivity.preferences.sharedPreferences.edit();
                    usernameEditor.putString("username", baseActivity.username);
                    usernameEditor.apply();
                    SharedPreferences.Editor passwordEditor = baseActivity.preferences.sharedPreferences.edit();
                    passwordEditor.putString("password", baseActivity.password);
                    passwordEditor.apply();
                    try {
                        // If the server block is missing, the throw here is swallowed by the outer
                        // empty catch, so neither the in-memory offset nor the stored offset is
                        // updated.
                        long timestamp_now = ((LoginResponse) response.body()).getServerModel().getTimestamp_now();
                        String time_now = ((LoginResponse) response.body()).getServerModel().getTime_now();
                        // Difference between the server timestamp and its formatted time
                        long serverTimeOffset;
                        try {
                            // timestamp_now is multiplied by 1000 to match the milliseconds that
                            // getTime returns. For example, a timestamp of 1000 and a parsed time
                            // of 999500 ms give an offset of 500 ms.
                            serverTimeOffset = timestamp_now * 1000L - Formats.dateFormat.parse(time_now).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                            serverTimeOffset = 0L;
                        }
                        // The same offset is written to the static lastSyncTime and to
                        // preferences, so the in-memory and persisted values agree.
                        XtreamPlayerAPP.lastSyncTime = serverTimeOffset;
                        SharedPreferences.Editor offsetEditor = baseActivity.preferences.sharedPreferences.edit();
                        offsetEditor.putLong("sever_time_offset", serverTimeOffset);
                        offsetEditor.apply();
                        offsetEditor.commit();
                    } catch (Exception e) {
                    }
                    try {
                        // The account request runs only after the preferences are written; if
                        // building or enqueueing it throws, the activity reports a login error.
                        ApiClient.create(baseActivity.preferences.getServerUrl()).getAccount(baseActivity.username, baseActivity.password).enqueue(new AccountCallback(baseActivity, 0));
                    } catch (Exception e) {
                        baseActivity.onLoginError();
                    }
                    return;
                }
        }
    }
}
