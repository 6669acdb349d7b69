/*
 * Gathers elements into a list presized for the expected count. Duplicates are kept, because
 * nothing here checks for them.
 */
package net;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the elements of a set.
 */
public final class SetBuilder {
    public final ArrayList items;

    public SetBuilder(int expectedSize) {
        items = new ArrayList(expectedSize);
    }

    public void addAll(Collection elements) {
        items.addAll(elements);
    }
}
