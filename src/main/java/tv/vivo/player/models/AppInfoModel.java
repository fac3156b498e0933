/*
 * A data holder filled by Gson, with read-only getters; the field names are the JSON keys, so
 * renaming one leaves it null or false without any error. Nested classes describe a playlist
 * entry, a theme and a support contact. Being Serializable, the whole answer can go into an Intent
 * or Bundle.
 */
package tv.vivo.player.models;

import java.io.Serializable;
import java.util.List;

/**
 * The backend's check-in answer (Gson): licence state, device identity, the device's playlists,
 * contacts, update info, themes and languages.
 */
public class AppInfoModel implements Serializable {
    /**
     * Stays null when the answer lacks the key.
     */
    private String macAddress, device_key, expiredDate, version, update_description, logo_url;
    /**
     * Primitives stay false or 0 when their keys are absent.
     */
    private boolean isPaid, is_trialEnded, is_google_pay;
    private int trialDays;
    private long versionCode;
    /**
     * reloadPlaylist indexes this with the saved last_playlist_position.
     */
    private List<UrlModel> urlList;
    private ContactModel whatsappInfo, viberInfo, telegramInfo, emailInfo;
    private List<ThemeModel> themes;
    private List<LanguageModel> languages;

    public String getMacAddress() { return macAddress; }
    public String getDevice_key() { return device_key; }
    public String getExpiredDate() { return expiredDate; }
    public String getVersion() { return version; }
    public String getUpdate_description() { return update_description; }
    public String getLogo_url() { return logo_url; }
    public boolean getIsPaid() { return isPaid; }
    public boolean getIs_trialEnded() { return is_trialEnded; }
    public boolean getIs_google_pay() { return is_google_pay; }
    public int getTrialDays() { return trialDays; }
    public long getVersionCode() { return versionCode; }
    /**
     * Returns the parsed list itself, which is null when the key is missing.
     */
    public List<UrlModel> getUrlList() { return urlList; }
    public ContactModel getWhatsappInfo() { return whatsappInfo; }
    public ContactModel getViberInfo() { return viberInfo; }
    public ContactModel getTelegramInfo() { return telegramInfo; }
    public ContactModel getEmailInfo() { return emailInfo; }
    public List<ThemeModel> getThemes() { return themes; }
    public List<LanguageModel> getLanguages() { return languages; }

    /** One playlist of the device; listId is null for an entry not yet stored on the backend. */
    public static class UrlModel implements Serializable {
        /**
         * There are no setters, so an entry is only ever filled from JSON.
         */
        private String name, url, listId;
        private boolean isProtect;

        public String getName() { return name; }
        public String getUrl() { return url; }
        public String getListId() { return listId; }
        public boolean getIsProtect() { return isProtect; }
    }

    public static class ThemeModel implements Serializable {
        /**
         * modal_color is kept exactly as sent, as a string.
         */
        private String name, url, modal_color;

        public String getName() { return name; }
        public String getUrl() { return url; }
        public String getModal_color() { return modal_color; }
    }

    /** A support channel: the id shown and the link opened (also drawn as a QR code). */
    public static class ContactModel implements Serializable {
        private String contact_id, contact_link;

        public String getContact_id() { return contact_id; }
        public String getContact_link() { return contact_link; }
    }
}
