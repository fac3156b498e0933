/*
 * A Gson data holder for one EPG entry, with helpers that format it for display and build its
 * catch-up stream URL. Display times come from the second timestamps, formatted with the app-wide
 * XtreamPlayerAPP.timeFormat pattern in the device time zone. The title goes through
 * AppUtils.toDisplayText before display.
 */
package tv.vivo.player.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.vivo.player.apps.XtreamPlayerAPP;
import utils.AppUtils;

/**
 * One programme of the portal's EPG. Title and description come Base64-encoded as portals send
 * them; start is the server's local "yyyy-MM-dd HH:mm:ss", timestamps are in seconds.
 */
public class CatchUpEpg implements Serializable {
    private String title, description, start, end;
    private long start_timestamp, stop_timestamp;
    private int has_archive, now_playing;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public int getHas_archive() { return has_archive; }
    public long getStart_timestamp() { return start_timestamp; }

    public String getProgramTitle() {
        return AppUtils.toDisplayText(title);
    }

    /** Start and end in the chosen time format, e.g. "10:00 - 11:00". */
    public String getProgramPeriod() {
        return time(start_timestamp) + " - " + time(stop_timestamp);
    }

    public String getProgramStartInfo() {
        return time(start_timestamp) + " " + getProgramTitle();
    }

    /** The portal's archive URL: base/timeshift/user/pass/minutes/yyyy-MM-dd:HH-mm/streamId.ts */
    public String getUrl(String base, String username, String password, String streamId) {
        // Drops one trailing slash so the path does not get a double slash.
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        // start must be at least 16 characters in the "yyyy-MM-dd HH:mm:ss" form, or substring
        // throws; "YYYY-MM-DD 21:05:00" gives "YYYY-MM-DD:21-05".
        String begin = start.substring(0, 10) + ":" + start.substring(11, 13) + "-" + start.substring(14, 16);
        // Whole minutes, rounded down: a 5400-second programme gives 90.
        long minutes = (stop_timestamp - start_timestamp) / 60;
        return base + "/timeshift/" + username + "/" + password + "/" + minutes + "/" + begin + "/" + streamId + ".ts";
    }

    private static String time(long seconds) {
        // A new formatter on every call, so a change to timeFormat applies at once.
        return new SimpleDateFormat(XtreamPlayerAPP.timeFormat).format(new Date(seconds * 1000L));
    }
}
