/*
 * Gson maps the portal's user_info and server_info objects onto the nested types. Either part is
 * null when its key is missing, so callers must check it before reading the status or the time.
 */
package tv.vivo.player.models;

/** The portal's login/account answer; a refused login has no user_info status. */
public class LoginResponse {
    private UserInfo user_info;
    private ServerModel server_info;

    public UserInfo getUser_info() { return user_info; }
    /**
     * Returns the server_info part, despite the getter's name.
     */
    public ServerModel getServerModel() { return server_info; }

    public static class UserInfo {
        private String status;
        private long exp_date;

        public String getStatus() { return status; }
        /** Expiry in seconds since the epoch. */
        public long getExp_date() { return exp_date; }
    }

    public static class ServerModel {
        private long timestamp_now;
        private String time_now;

        public long getTimestamp_now() { return timestamp_now; }
        public String getTime_now() { return time_now; }
    }
}
