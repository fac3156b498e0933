/*
 * Pairs a settings option with its label and icon. All three fields are final and set once by the
 * constructor, so a tile cannot change after it is built.
 */
package tv.vivo.player.models;

import app.player.SettingsOption;

import java.io.Serializable;

/** A settings tile. */
public class SettingItemModel implements Serializable {
    private final SettingsOption id;
    private final String name;
    private final int icon;

    public SettingItemModel(SettingsOption id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public SettingsOption getId() { return id; }
    public String getName() { return name; }
    public int getIcon() { return icon; }
}
