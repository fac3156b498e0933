/*
 * Routes Retrofit results to one of five screens, chosen by the kind given at construction, and
 * casts the stored target to that screen's type before touching its fields and views. Kind 0 fills
 * the catch-up EPG screen with programs grouped into one item per day and selects today; kind 1
 * parses a series JSON string into seasons with their episodes; kind 2 sets a movie dialog's
 * description; kind 3 finishes an activation request; any other kind hands EPG listings to the
 * live TV fragment. Most failure paths hide a progress bar or report that there is no data. The
 * target's real type must match the kind, or the cast fails when the callback runs.
 */
package app.player;

import android.view.View;
import android.widget.Toast;

import app.smart.plus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.dialogs.MovieInfoDialog;
import app.fragments.ActivationFragment;
import app.fragments.ErrorToastRunnable;
import app.live.LiveTvFragment;
import app.ui.adapters.CatchupAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.vivo.player.activities.CatchUpEpgActivity;
import tv.vivo.player.activities.SeasonActivity;
import tv.vivo.player.models.CatchUpEpg;
import tv.vivo.player.models.CatchUpEpgResponse;
import tv.vivo.player.models.CatchupModel;
import tv.vivo.player.models.EpisodeInfoModel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MovieInfoResponse;
import tv.vivo.player.models.SeasonModel;

import utils.AppUtils;

// Retrofit callback shared by several screens; kind selects the screen.
public final class ApiResponseHandler implements Callback {
    /**
     * Picks the branch in both callbacks: 0 catch-up EPG, 1 seasons, 2 movie info, 3 activation,
     * anything else live TV.
     */
    public final int kind;
    /**
     * Typed only as a context menu listener; each branch casts it to its concrete screen, so a
     * target that does not match kind throws ClassCastException when the callback runs.
     */
    public final View.OnCreateContextMenuListener target;

    public ApiResponseHandler(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Network or conversion failure: each branch puts its screen into a no-data state rather
        // than leaving a progress bar showing.
        switch (kind) {
            case 0: {
                CatchUpEpgActivity activity = (CatchUpEpgActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No EPG", Toast.LENGTH_SHORT).show();
                // Replaces any programs from an earlier load with an empty list.
                activity.epgPrograms = new ArrayList<>();
                activity.backButton.requestFocus();
                break;
            }
            case 1: {
                SeasonActivity activity = (SeasonActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                break;
            }
            // On failure the movie dialog keeps whatever description it already shows.
            case 2:
                break;
            case 3: {
                ActivationFragment fragment = (ActivationFragment) target;
                // The toast is posted to the UI thread through the fragment's fragmentManager
                // field; this path passes 1, while an unsuccessful response in onResponse passes
                // 0.
                fragment.fragmentManager.runOnUiThread(new ErrorToastRunnable(this, 1));
                break;
            }
            default:
                LiveTvFragment fragment = (LiveTvFragment) target;
                // Null is the same value onResponse passes when the body holds no listings, so the
                // fragment sees one no-data case.
                fragment.updateProgramList(null);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                // A null body or an empty listing clears the programs and shows the toast; unlike
                // onFailure, focus is not moved to the back button.
                if (response.body() == null
                        || ((CatchUpEpgResponse) response.body()).getEpg_listings().size() == 0) {
                    CatchUpEpgActivity activity = (CatchUpEpgActivity) target;
                    activity.epgPrograms = new ArrayList<>();
                    activity.progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "No EPG", Toast.LENGTH_SHORT).show();
                } else {
                    CatchUpEpgActivity activity = (CatchUpEpgActivity) target;
                    List<CatchUpEpg> programList = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                    activity.epgPrograms = programList;
                    activity.dateItems = new ArrayList<>();
                    // epgEvents collects the programs of the day being built, and lastDate and
                    // lastDay label that day.
                    List<CatchUpEpg> epgEvents = new ArrayList<>();
                    String lastDate = null, lastDay = null;
                    // Group the programs by day
                    for (CatchUpEpg epg : programList) {
                        // Start timestamps are in seconds, so they are scaled by 1000 to
                        // milliseconds and formatted in the device's default time zone.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(epg.getStart_timestamp() * 1000L);
                        String date = activity.monthDayFormat.format(calendar.getTime());
                        String day  = activity.weekdayFormat.format(calendar.getTime());
                        // Only the first program enters here: it opens the first group without
                        // emitting one.
                        if (lastDate == null) {
                            lastDate = date;
                            epgEvents = new ArrayList<>();
                            lastDay = day;
                        }
                        // A new date closes the previous group. Example: programs dated A, A, B
                        // emit item A holding two programs when B arrives, and B starts a fresh
                        // list. Grouping relies on time order; a date that comes back later gets a
                        // second item.
                        if (!date.equals(lastDate)) {
                            CatchupModel dateItem = new CatchupModel();
                            dateItem.setName(lastDate);
                            dateItem.setDayofweek(lastDay);
                            dateItem.setEpgEvents(epgEvents);
                            activity.dateItems.add(dateItem);
                            lastDate = date;
                            epgEvents = new ArrayList<>();
                            lastDay  = day;
                        }
                        // Added after the check, so each program lands in the group of its own
                        // date.
                        epgEvents.add(epg);
                    }
                    // The last day has no date change after it.
                    CatchupModel lastItem = new CatchupModel();
                    lastItem.setName(lastDate);
                    lastItem.setDayofweek(lastDay);
                    lastItem.setEpgEvents(epgEvents);
                    activity.dateItems.add(lastItem);
                    activity.progressBar.setVisibility(View.GONE);
                    ArrayList<CatchupModel> items = activity.dateItems;
                    // Stays 0, the first day, when no item's name matches today's date.
                    int todayIndex = 0;
                    for (int i = 0; i < items.size(); i++) {
                        // Matches on formatted text, so today's date must go through the same
                        // monthDayFormat that produced the item names above.
                        if (activity.monthDayFormat.format(new Date()).equalsIgnoreCase(items.get(i).getName())) {
                            todayIndex = i;
                            break;
                        }
                    }
                    activity.dateFocusIndex = todayIndex;
                    CatchupAdapter adapter = activity.dateAdapter;
                    // Selection and items are set before notifyDataSetChanged so the full rebind
                    // draws today as selected.
                    adapter.selectedPosition = todayIndex;
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                    // Selects today again by hand: since selectedPosition already equals
                    // todayIndex, previous equals it too and the same row is notified twice; the
                    // listener is then called with TRUE, marking today as the selected day.
                    if (AppUtils.isValidIndex(items.size(), todayIndex)) {
                        CatchupModel today = (CatchupModel) adapter.items.get(todayIndex);
                        adapter.focusPending = false;
                        int previous = adapter.selectedPosition;
                        adapter.selectedPosition = todayIndex;
                        // -1 means nothing was selected before, so there is no earlier row to
                        // redraw.
                        if (previous != -1) {
                            adapter.notifyItemChanged(previous);
                        }
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        adapter.listener.invoke(today, todayIndex, Boolean.TRUE);
                    }
                    // Scrolls the date list to the same index the adapter marks.
                    activity.dateList.setSelectedPosition(activity.dateFocusIndex);
                }
                break;
            }
            case 1: {
                // A non-2xx response only hides the progress bar; the screen keeps what it already
                // showed.
                if (!response.isSuccessful()) {
                    SeasonActivity activity = (SeasonActivity) target;
                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }
                SeasonActivity activity = (SeasonActivity) target;
                // The body arrives as a raw String and is parsed by hand with org.json, with Gson
                // used for the models.
                String body = (String) response.body();
                try {
                    JSONObject root = new JSONObject(body);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    try {
                        // The info object sets the background only when no backdrop is known yet;
                        // a missing info object throws to the catch below and stops the whole
                        // parse.
                        if (activity.backdropUrl == null) {
                            activity.loadBackground(root.getJSONObject("info"));
                        }
                        JSONArray seasonArray = root.getJSONArray("seasons");
                        activity.seasons = new ArrayList<>();
                        // Seasons come from the seasons array through SeasonListTypeToken; this
                        // list is copied for every season lookup below and never changed itself.
                        ArrayList seasonModels = new ArrayList<>((Collection) gson.fromJson(seasonArray.toString(), new SeasonListTypeToken().getType()));
                        try {
                            // Episodes given as an object keyed by season
                            JSONObject episodesMap = root.getJSONObject("episodes");
                            // Each key of the episodes object is looked up with findSeason against
                            // a fresh copy of the season list.
                            for (Iterator<String> seasonKeys = episodesMap.keys(); seasonKeys.hasNext(); ) {
                                String key = seasonKeys.next();
                                ArrayList<SeasonModel> workingCopy = new ArrayList<>(seasonModels);
                                SeasonModel currentSeason = SeasonActivity.findSeason(key, workingCopy);
                                try {
                                    JSONArray episodeArray = episodesMap.getJSONArray(key);
                                    ArrayList<EpisodeModel> episodes = new ArrayList<>();
                                    // An entry that is not an object is skipped; an episode
                                    // without an info object is kept, just without an info model.
                                    for (int i = 0; i < episodeArray.length(); i++) {
                                        try {
                                            JSONObject episodeObj = episodeArray.getJSONObject(i);
                                            EpisodeModel model = gson.fromJson(episodeObj.toString(), EpisodeModel.class);
                                            try {
                                                EpisodeInfoModel infoModel = gson.fromJson(episodeObj.getJSONObject("info").toString(), EpisodeInfoModel.class);
                                                model.setEpisodeInfoModel(infoModel);
                                            } catch (JSONException e) {}
                                            episodes.add(model);
                                        } catch (JSONException e2) {}
                                    }
                                    // Total is the number of episodes parsed, not a value read
                                    // from the response.
                                    currentSeason.setEpisodeModels(episodes);
                                    currentSeason.setTotal(episodes.size());
                                } catch (JSONException e3) {}
                                // Added even when the key's value was not an array, in which case
                                // its episodes are left as findSeason returned them.
                                activity.seasons.add(currentSeason);
                            }
                            activity.showSeasons(activity.seasons);
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                            // Episodes given as an array with one entry per season
                            try {
                                JSONArray episodesArray = root.getJSONArray("episodes");
                                for (int seasonIndex = 0; seasonIndex < episodesArray.length(); seasonIndex++) {
                                    ArrayList<SeasonModel> workingCopy = new ArrayList<>(seasonModels);
                                    // Position i in the array is looked up as season key "i", so
                                    // position 0 is matched with findSeason("0").
                                    SeasonModel currentSeason = SeasonActivity.findSeason("" + seasonIndex, workingCopy);
                                    try {
                                        JSONArray episodeArray = episodesArray.getJSONArray(seasonIndex);
                                        ArrayList<EpisodeModel> episodes = new ArrayList<>();
                                        for (int i = 0; i < episodeArray.length(); i++) {
                                            try {
                                                JSONObject episodeObj = episodeArray.getJSONObject(i);
                                                EpisodeModel model = gson.fromJson(episodeObj.toString(), EpisodeModel.class);
                                                try {
                                                    EpisodeInfoModel infoModel = gson.fromJson(episodeObj.getJSONObject("info").toString(), EpisodeInfoModel.class);
                                                    model.setEpisodeInfoModel(infoModel);
                                                } catch (JSONException e5) {}
                                                episodes.add(model);
                                            } catch (JSONException e6) {}
                                        }
                                        currentSeason.setEpisodeModels(episodes);
                                        currentSeason.setTotal(episodes.size());
                                    } catch (JSONException e4) {
                                        e4.printStackTrace();
                                    }
                                    activity.seasons.add(currentSeason);
                                }
                                activity.showSeasons(activity.seasons);
                            } catch (JSONException e7) {
                                // Neither layout matched, so the progress bar is hidden and no
                                // seasons are shown.
                                activity.progressBar.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        // Also reached when info or seasons is missing or has the wrong type.
                        activity.progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Catches everything else, including a body that is not valid JSON, since new
                    // JSONObject throws here before any inner try starts.
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                // Any exception, such as a null body or a missing info object, leaves the
                // description unchanged.
                try {
                    ((MovieInfoDialog) target).descriptionText.setText(((MovieInfoResponse) response.body()).getInfo().getDescription());
                } catch (Exception e) {}
                break;
            }
            case 3: {
                boolean successful = response.isSuccessful();
                ActivationFragment cbFragment = (ActivationFragment) target;
                // On success the billing callback, if one is set, gets R.id.btn_reload and the
                // dialog closes; otherwise the toast runnable is posted with 0.
                if (successful) {
                    ChangeCallback cb = cbFragment.billingCallback;
                    if (cb != null) {
                        cb.onChange(R.id.btn_reload);
                    }
                    cbFragment.dismiss();
                } else {
                    cbFragment.fragmentManager.runOnUiThread(new ErrorToastRunnable(this, 0));
                }
                break;
            }
            default: {
                List<CatchUpEpg> data = null;
                // A null body, a null list and an empty list all become null, the same value
                // onFailure passes.
                if (response.body() != null
                        && ((CatchUpEpgResponse) response.body()).getEpg_listings() != null
                        && ((CatchUpEpgResponse) response.body()).getEpg_listings().size() > 0) {
                    data = ((CatchUpEpgResponse) response.body()).getEpg_listings();
                }
                LiveTvFragment fragment = (LiveTvFragment) target;
                fragment.updateProgramList(data);
                break;
            }
        }
    }
}
