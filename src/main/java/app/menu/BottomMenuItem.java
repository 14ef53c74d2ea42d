/*
 * Plain holder pairing an icon resource id with a title for one bottom-menu row.
 */
package app.menu;

public class BottomMenuItem {

    public int icon;
    public String title;

    public BottomMenuItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
