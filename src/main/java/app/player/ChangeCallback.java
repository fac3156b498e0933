/*
 * Dispatches several unrelated callbacks through one class, with kind choosing the action and
 * target holding the object it acts on. Each interface method casts target to the type its kinds
 * need, so kind and target are built as a matching pair. execute works inside the Realm
 * transaction of its caller, and the billing callback hands each purchase to MultiTask for
 * acknowledgement.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.i_2;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.OnSelectionListener;
import app.fragments.ActivationFragment;
import app.live.LivePlayerFragment;
import app.smart.plus.R;
import app.tasks.MultiTask;

import io.realm.RealmQuery;
import io.realm.Realm;

import prefs.AppPreferences;

import tv.vivo.player.SplashActivity;
import tv.vivo.player.activities.ContentsActivity;
import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.components.VolumeSeekBar;
import tv.vivo.player.models.CategoryModel;

import utils.AppUtils;

/**
 * One callback object for many owners; kind picks what it does.
 * Picks (onSelected): 0 season of SeasonActivity, 1 / 7 aspect ratio of the movie / live player.
 * Realm transactions (g): 2 recount categories after a favourite or history change, 3 make sure the
 * "All" (2000) and "Favorites" (3000) categories of each type exist, 4 hide every category of a type.
 * run(): 5 the volume bar follows the system volume, 28 focus back to ContentsActivity's section.
 * 6: purchases of ActivationFragment are acknowledged and reported. 27 (onChange): activation
 * dialog answer on the splash screen. 29: holds the playlist screen for the add/edit dialog.
 */
public final class ChangeCallback implements Realm.Transaction, OnSelectionListener, PurchasesUpdatedListener, Runnable {
    public final int kind;
    public final Object target;

    public ChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelected(int position) {
        switch (kind) {
            case 0: {
                SeasonActivity activity = (SeasonActivity) target;
                // The index is stored before showSeason, so it stays in step with the season on
                // screen; position must be within seasons.
                activity.selectedSeasonIndex = position;
                activity.showSeason(activity.seasons.get(position));
                return;
            }
            case 1: {
                VideoPlayerActivity activity = (VideoPlayerActivity) target;
                // The aspect ratio index is saved before it is applied, so the choice is kept for
                // later playback.
                activity.preferences.putInt(position, "resolution_index");
                activity.applyAspectRatio(position);
                return;
            }
            // Every kind other than 0 and 1 lands here, including the live player's 7.
            default: {
                LivePlayerFragment fragment = (LivePlayerFragment) target;
                fragment.settings.putInt(position, "resolution_index");
                fragment.applyAspectRatio(position);
            }
        }
    }

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 2: {
                Context context = (Context) target;
                new MultiTask(22, new AppPreferences(context), context).execute(realm);
                return;
            }
            case 3: {
                // Covers the first three entries of AppUtils.categoryTypes, checking ids 2000 and
                // 3000 separately for each type.
                for (int i = 0; i < 3; i++) {
                    String type = AppUtils.categoryTypes[i];
                    List missing = new ArrayList();
                    for (String id : new String[]{"2000", "3000"}) {
                        RealmQuery query = realm.where(CategoryModel.class);
                        query.equalTo("type", type);
                        query.equalTo("id", id);
                        // Ids that already exist are skipped, so running this again adds nothing;
                        // only the missing categories are built.
                        if (query.findFirst() != null) continue;
                        CategoryModel category = new CategoryModel();
                        category.realmSet$id(id);
                        category.realmSet$name(id.equals("2000") ? "All" : "Favorites");
                        category.realmSet$isCustomCategory(true);
                        category.realmSet$type("new");
                        missing.add(category);
                    }
                    // Inserted as "new", then retyped to this type.
                    new MultiTask(21, missing, type).execute(realm);
                }
                return;
            }
            default: {
                // Default kind (4): target is the category type string, and every category of that
                // type is marked hidden inside the current transaction.
                RealmQuery query = realm.where(CategoryModel.class);
                query.equalTo("type", (String) target);
                for (Object category : query.findAll()) ((CategoryModel) category).setHidden(true);
            }
        }
    }

    @Override
    public final void run() {
        // Kind 5 reads the music stream volume so the bar matches the system level; any other kind
        // treats target as a ContentsActivity.
        if (kind == 5) {
            VolumeSeekBar bar = (VolumeSeekBar) target;
            bar.seekBar.setProgress(bar.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        } else {
            ContentsActivity activity = (ContentsActivity) target;
            activity.findViewById(R.id.contents_fragment).requestFocus();
        }
    }

    /** Activation dialog: reload checks the device again, exit leaves, anything else continues to the playlist. */
    public final void onChange(int action) {
        SplashActivity activity = (SplashActivity) target;
        // Reload repeats the device check. Any id other than reload or exit loads the playlist
        // from the stored appInfo.
        if (action == R.id.btn_reload) {
            activity.sendDeviceInfo();
        } else if (action == R.id.btn_exit) {
            activity.finish();
        } else {
            activity.loadPlaylist(activity.appInfo);
        }
    }

    @Override
    public final void onPurchasesUpdated(i_2 billingResult, List<Purchase> purchases) {
        ActivationFragment fragment = (ActivationFragment) target;
        // A result code other than 0, or a null list, ignores the update, and nothing is
        // acknowledged.
        if (billingResult.a != 0 || purchases == null) return;
        for (Purchase purchase : purchases) {
            // The token is read from the purchase JSON, trying purchaseToken first and falling
            // back to the token field.
            String token = purchase.c.optString("purchaseToken", purchase.c.optString("token"));
            // The acknowledgement reports the purchase to the backend (MultiTask.d).
            fragment.billingClient.acknowledgePurchase(token, new MultiTask(26, fragment, purchase));
        }
    }
}
