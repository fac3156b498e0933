/*
 * Holder that pairs a ConfigStore with a UserSession so both can be passed as one value.
 */
package app.holder;

import app.core.ConfigStore;
import app.core.UserSession;

public final class ConfigPair {

    public final ConfigStore settings;
    public final UserSession session;

    public ConfigPair(ConfigStore settings, UserSession session) {
        this.settings = settings;
        this.session = session;
    }
}
