/*
 * Application subclass that sets up the app-wide Realm database at startup and loads the saved
 * clock format into the static timeFormat. Static fields give other classes the running instance,
 * the open Realm and a sync time. onCreate must run before realm is used.
 */
package tv.vivo.player.apps;

import app.dialogs.OptionsDialog;

import base.BaseApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import prefs.AppPreferences;

public class XtreamPlayerAPP extends BaseApplication {

    public static Realm realm;
    public static long lastSyncTime;
    public static XtreamPlayerAPP instance;

    public static String timeFormat = "hh:mm a";
    public List liveList = new ArrayList<>();
    public List vodList = new ArrayList<>();
    public List seriesList = new ArrayList<>();

    /**
     * Returns the instance stored by onCreate; if called before that, it builds a plain object
     * that the system has not started.
     */
    public static XtreamPlayerAPP getInstance() {
        if (instance == null) instance = new XtreamPlayerAPP();
        return instance;
    }

    @Override
    public final void onCreate() {

        super.onCreate();
        instance = this;

        Realm.init(this);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.fileName = "XCIPTVPLAYERPRO.realm";
        realmConfigBuilder.schemaVersion = 1L;
        // A schema change deletes the stored database instead of migrating it.
        realmConfigBuilder.deleteRealmIfMigrationNeeded = true;
        // Allows Realm writes on the main thread, where this shared instance is opened.
        realmConfigBuilder.allowWritesOnUiThread = true;
        RealmConfiguration realmConfig = realmConfigBuilder.build();

        Realm.setDefaultConfiguration(realmConfig);
        // The one Realm kept in the static field for the whole process, opened on the main thread.
        realm = Realm.getInstance(realmConfig);
        // The saved time format (OptionsDialog; 24-hour when none is chosen) applies from the start.
        timeFormat = OptionsDialog.timeFormat(new AppPreferences(this).sharedPreferences.getInt("current_time_format", 1));

    }

}
