/*
 * Pairs a menu section with its label and icon. All three fields are final and are set once by the
 * constructor, so an entry cannot change after it is built.
 */
package tv.vivo.player.models;

import java.io.Serializable;

import menu.MenuSection;

/** An entry of the side menu. */
public class MenuItemModel implements Serializable {
    private final MenuSection id;
    private final String name;
    private final int icon;

    public MenuItemModel(MenuSection id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public MenuSection getId() { return id; }
    public String getName() { return name; }
    public int getIcon() { return icon; }
}
