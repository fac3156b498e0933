/*
 * Clears chosen entries from the recent channels, movies or series list. The base class builds the
 * list of items. On confirm, the chosen positions are mapped to stream or series ids, wrapped in a
 * BulkUpdateRequest tagged with the mode, and run as a Realm transaction before the dialog closes.
 */
package app.dialogs;

import android.content.Context;

import java.util.ArrayList;

import data.ContentRepository;
import tasks.BulkUpdateRequest;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

public final class StreamSelectDialog extends SelectionDialogBase {
    /**
     * 0 means channels, 1 means movies and any other value means series; the mode selects both the
     * loaded list and the kind of id.
     */
    public final int mode;
    public ArrayList items;

    public StreamSelectDialog(SettingsSecondaryActivity activity, int mode) {
        // the base constructor already loads the items for this mode
        super(activity);
        // initViews casts to this class and switches on mode; it runs again with this mode when
        // the dialog is shown.
        this.mode = mode;
    }

    @Override
    public final void onConfirm() {
        Context context = this.hostContext;
        switch (mode) {
            case 0:
                BulkUpdateRequest channelIds = selectedEpgIds();
                (ContentRepository.realm = ContentRepository.getRealm(context)).executeTransaction(channelIds);
                dismiss();
                break;
            case 1:
                BulkUpdateRequest movieIds = selectedVodIds();
                (ContentRepository.realm = ContentRepository.getRealm(context)).executeTransaction(movieIds);
                dismiss();
                break;
            default:
                BulkUpdateRequest seriesIds = selectedSeriesIds();
                (ContentRepository.realm = ContentRepository.getRealm(context)).executeTransaction(seriesIds);
                dismiss();
                break;
        }
    }

    private BulkUpdateRequest selectedEpgIds() {
        // Ids follow the order of selectedPositions: with positions [2, 0], ids[0] is the id of
        // items.get(2) and ids[1] is that of items.get(0). An empty selection gives an empty
        // array.
        String[] ids = new String[selectedPositions.size()];
        int k = 0;
        for (Integer i : (ArrayList<Integer>) selectedPositions) {
            ids[k++] = ((EPGChannel) items.get(i)).getStream_id();
        }
        return new BulkUpdateRequest(ids, hostContext, 0);
    }

    private BulkUpdateRequest selectedVodIds() {
        String[] ids = new String[selectedPositions.size()];
        int k = 0;
        for (Integer i : (ArrayList<Integer>) selectedPositions) {
            ids[k++] = ((MovieModel) items.get(i)).getStream_id();
        }
        return new BulkUpdateRequest(ids, hostContext, 1);
    }

    private BulkUpdateRequest selectedSeriesIds() {
        String[] ids = new String[selectedPositions.size()];
        int k = 0;
        for (Integer i : (ArrayList<Integer>) selectedPositions) {
            // Series are identified by series id rather than stream id.
            ids[k++] = ((SeriesModel) items.get(i)).getSeries_id();
        }
        return new BulkUpdateRequest(ids, hostContext, 2);
    }

}
