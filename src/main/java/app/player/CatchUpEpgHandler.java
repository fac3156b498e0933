/*
 * Handles date and program picks on the catch-up EPG screen, chosen by kind: 0 for the date list,
 * anything else for the program list. Each call gets an item, its index and a flag; true means the
 * item was picked, false only records its index as the focused one. Picking a date swaps in that
 * day's programs, and picking an archived program saves the shown list to preferences and opens
 * the player at its position.
 */
package app.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.List;

import epg.EpgAdapter;

import prefs.AppPreferences;

import tv.vivo.player.activities.CatchUpEpgActivity;
import tv.vivo.player.activities.CatchUpPlayActivity;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.CatchupModel;

import listeners.TripleArgFunction;

// Date and program list callbacks of the catch-up EPG screen; kind selects the list.
public final class CatchUpEpgHandler implements TripleArgFunction {
    public final int kind;
    public final CatchUpEpgActivity target;

    public CatchUpEpgHandler(CatchUpEpgActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                CatchupModel model = (CatchupModel) a;
                Integer index = (Integer) b;
                Boolean selected = (Boolean) c;
                if (selected) {
                    // programList is kept so that a later program pick saves exactly the list now
                    // shown.
                    List events = target.programList = model.getEpgEvents();
                    EpgAdapter adapter = target.epgAdapter;
                    adapter.items = events;
                    adapter.notifyDataSetChanged();
                    target.epgList.requestFocus();
                    // The new day's programs start at their first entry, with focus moved into the
                    // program list.
                    target.epgList.setSelectedPosition(0);
                    target.epgList.scrollToPosition(0);
                } else {
                    target.dateFocusIndex = index;
                }
                return null;
            }
            default: {
                CatchUpEpg epg = (CatchUpEpg) a;
                Integer index = (Integer) b;
                Boolean selected = (Boolean) c;
                if (selected) {
                    // Only programs whose has_archive equals 1 can be played.
                    if (epg.getHas_archive() == 1) {
                        AppPreferences preferences = target.preferences;
                        List events = target.programList;
                        SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                        // The whole day's list goes through shared preferences under
                        // catch_up_models, while the intent carries only the position as item_pos.
                        editor.putString("catch_up_models", preferences.gson.toJson(events));
                        editor.apply();
                        editor.commit();
                        Intent intent = new Intent(target, CatchUpPlayActivity.class);
                        intent.putExtra("item_pos", index);
                        target.startActivity(intent);
                    } else {
                        Toast.makeText(target, "This program can not be play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Focus alone only stores the index.
                    target.epgFocusIndex = index;
                }
                return null;
            }
        }
    }
}
