/*
 * Shows a single-choice list for one setting and saves the choice to SharedPreferences through
 * AppPreferences. initViews fills the items for the mode, reads the saved position to preselect
 * it, and registers an ItemClickDispatcher that writes selectedIndex. onConfirm then stores
 * selectedIndex under the mode's key and closes the dialog. On TV devices the dispatcher calls
 * onConfirm directly on each click.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import app.ui.adapters.CheckableListAdapter;

import java.util.ArrayList;
import java.util.List;

import base.BaseListDialog;
import prefs.AppPreferences;
import utils.AppUtils;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.LanguageModel;
import tv.vivo.player.models.WordModels;

/**
 * List dialog for one setting chosen by the mode: automatic update interval (0),
 * language (1) or time format (any other value).
 */
public final class OptionsDialog extends BaseListDialog {

    public final int mode;
    /**
     * Raw list of display strings handed to CheckableListAdapter; initViews replaces it with the
     * list for the mode.
     */
    public ArrayList items = new ArrayList<>();
    public CheckableListAdapter adapter;

    public OptionsDialog(SettingsSecondaryActivity context, int mode) {
        super(context);
        this.mode = mode;
        if (mode != 1) {
            items = new ArrayList<>();
        }
    }

    @Override
    public final void initViews() {
        switch (mode) {
            case 0: {
                super.initViews();
                titleText.setText(words.getAutomatic());
                // Positions 0 to 2 are the saved automatic_pos values: every time, every day and
                // every two days.
                ArrayList intervals = new ArrayList<>();
                WordModels intervalWords = prefs.getWordModels();
                intervals.add(intervalWords.getAuto_update_everytime());
                intervals.add(intervalWords.getAuto_update_everyday());
                intervals.add(intervalWords.getAuto_update_2day());
                items = intervals;

                // The default of 1 checks the second entry (every day). A stored value of another
                // type makes getInt throw, which keeps the default.
                int savedPos = 1;
                try {
                    savedPos = prefs.sharedPreferences.getInt("automatic_pos", 1);
                } catch (Exception ignored) {
                }
                selectedIndex = savedPos;
                int checkedPos = 1;
                try {
                    checkedPos = prefs.sharedPreferences.getInt("automatic_pos", 1);
                } catch (Exception ignored) {
                }
                adapter = new CheckableListAdapter(getContext(), items, checkedPos);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ItemClickDispatcher(this, 0));
                // setSelection and smoothScrollToPosition bring the saved entry into view when the
                // list opens.
                listView.setSelection(selectedIndex);
                listView.smoothScrollToPosition(selectedIndex);
                selectAllButton.setVisibility(View.GONE);
                // On TV devices a click already applies the choice (see ItemClickDispatcher), and
                // okButton is hidden there.
                if (AppUtils.isTvDevice(getContext())) {
                    okButton.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                super.initViews();
                prepareLayout();
                titleText.setText(words.getChange_language());
                ArrayList names = new ArrayList<>();
                // Item order follows the stored language list, so a list position maps straight to
                // a LanguageModel in onConfirm.
                List<LanguageModel> languages = new AppPreferences(getContext()).getLanguages();
                for (int j = 0; j < languages.size(); j++) {
                    names.add(languages.get(j).getName());
                }
                items = names;
                String code = prefs.sharedPreferences.getString("current_language_code", "en");
                List<LanguageModel> current = prefs.getLanguages();
                int index = 0;
                // Finds the position of the saved code, which defaults to en. With no match, index
                // stays 0; with duplicate codes, the last match wins.
                for (int i = 0; i < current.size(); ++i) {
                    if (current.get(i).getCode().equals(code)) {
                        index = i;
                    }
                }
                selectedIndex = index;
                adapter = new CheckableListAdapter(getContext(), items, selectedIndex);
                listView.setAdapter(adapter);
                listView.smoothScrollToPosition(selectedIndex);
                listView.setSelection(selectedIndex);
                listView.setOnItemClickListener(new ItemClickDispatcher(this, 1));
                selectAllButton.setVisibility(View.GONE);
                if (AppUtils.isTvDevice(getContext())) {
                    okButton.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                super.initViews();
                titleText.setText(words.getTime_format());
                ArrayList formats = new ArrayList<>();
                WordModels formatWords = prefs.getWordModels();
                formats.add(formatWords.get_12_hour_format());
                formats.add(formatWords.get_24_hour_format());
                items = formats;
                // The default of 1 is the 24-hour entry. The saved int serves both as the list
                // position and as the argument to timeFormat.
                int format = 1;
                try {
                    format = prefs.sharedPreferences.getInt("current_time_format", 1);
                } catch (Exception ignored) {
                }
                selectedIndex = format;
                adapter = new CheckableListAdapter(getContext(), items, selectedIndex);
                listView.setAdapter(adapter);
                listView.setSelection(selectedIndex);
                listView.smoothScrollToPosition(selectedIndex);
                listView.setOnItemClickListener(new ItemClickDispatcher(this, 5));
                selectAllButton.setVisibility(View.GONE);
                if (AppUtils.isTvDevice(getContext())) {
                    okButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onConfirm() {
        switch (mode) {
            case 0:
                // putInt takes the value first and the key second.
                prefs.putInt(selectedIndex, "automatic_pos");
                dismiss();
                return;
            case 1: {
                List<LanguageModel> languages = prefs.getLanguages();
                // Saves the code of the chosen language and removes the stored
                // current_language_model entry.
                prefs.putString("current_language_code", languages.get(selectedIndex).getCode());
                SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
                editor.remove("current_language_model");
                editor.apply();
                editor.commit();
                dismiss();
                return;
            }
            default:
                // Sets the shared pattern in XtreamPlayerAPP.timeFormat at once, in addition to
                // saving the choice.
                XtreamPlayerAPP.timeFormat = timeFormat(selectedIndex);
                prefs.putInt(selectedIndex, "current_time_format");
                dismiss();
        }
    }

    /** The time pattern of a saved current_time_format choice (12-hour for 0, else 24-hour). */
    public static String timeFormat(int choice) {
        // Example: choice 0 gives hh:mm a (like 09:05 PM); 1 or any other value gives HH:mm
        // (21:05).
        return choice == 0 ? "hh:mm a" : "HH:mm";
    }
}
