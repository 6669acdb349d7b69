/*
 * Implements the platform Menu interface by forwarding each call, with the same arguments, to the
 * Menu held by a MenuBuilder, and it returns that menu's result unchanged. Items, submenus, groups
 * and shortcuts therefore all live in the builder's menu. Changes made through this wrapper are
 * seen by anyone holding the builder, and changes made there show here too. No state is kept
 * beyond the builder reference.
 */
package menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * A MenuBuilder seen as a platform Menu: every call goes to the builder's items.
 */
public final class MenuWrapper implements Menu {
    /**
     * Every method reads builder.menu at call time rather than keeping its own copy of the items.
     */
    public final MenuBuilder builder;

    // The context is not needed: the items need no wrapping.
    public MenuWrapper(Context context, MenuBuilder builder) {
        this.builder = builder;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // The returned item belongs to the builder's menu, so later changes to it, such as icon or
        // visibility, show there.
        return builder.menu.add(title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return builder.menu.add(titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        // groupId ties the item to the group methods below, itemId is what findItem and removeItem
        // look up, and order places it among the other items.
        return builder.menu.add(groupId, itemId, order, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return builder.menu.add(groupId, itemId, order, titleRes);
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return builder.menu.addSubMenu(title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return builder.menu.addSubMenu(titleRes);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return builder.menu.addSubMenu(groupId, itemId, order, title);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return builder.menu.addSubMenu(groupId, itemId, order, titleRes);
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        // Adds an item for each activity that can handle the intent, and returns the number of
        // items the platform menu added.
        return builder.menu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
    }

    @Override
    public void removeItem(int id) {
        builder.menu.removeItem(id);
    }

    @Override
    public void removeGroup(int groupId) {
        builder.menu.removeGroup(groupId);
    }

    @Override
    public void clear() {
        builder.menu.clear();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        // With exclusive true, at most one item of the group can be checked at a time.
        builder.menu.setGroupCheckable(group, checkable, exclusive);
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        // Shows or hides every item whose groupId equals group.
        builder.menu.setGroupVisible(group, visible);
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        builder.menu.setGroupEnabled(group, enabled);
    }

    @Override
    public boolean hasVisibleItems() {
        // False for an empty menu or one whose items are all hidden.
        return builder.menu.hasVisibleItems();
    }

    @Override
    public MenuItem findItem(int id) {
        return builder.menu.findItem(id);
    }

    @Override
    public int size() {
        return builder.menu.size();
    }

    @Override
    public MenuItem getItem(int index) {
        // index runs from 0 to size() - 1.
        return builder.menu.getItem(index);
    }

    @Override
    public void close() {
        builder.menu.close();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // True when the key matched an item's shortcut and that item was run.
        return builder.menu.performShortcut(keyCode, event, flags);
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return builder.menu.isShortcutKey(keyCode, event);
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        // Runs the item with this id as if it had been chosen, and reports whether an action was
        // performed.
        return builder.menu.performIdentifierAction(id, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        builder.menu.setQwertyMode(isQwerty);
    }
}
