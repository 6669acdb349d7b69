package compat;

/**
 * Layout info of a list item before or after a layout, kept by the view info store.
 */
public class ItemHolderInfo {
}
