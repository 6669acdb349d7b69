package menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The menu of an action mode. Its items live in a platform menu, which a (never shown)
 * PopupMenu is the public way to create.
 */
public class MenuBuilder {
    public final Menu menu;

    public MenuBuilder(Context context) {
        this.menu = new PopupMenu(context, new View(context)).getMenu();
    }
}
