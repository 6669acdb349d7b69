package viewmodel;

/**
 * Extras that start as a copy of others, so adding to them leaves the others unchanged.
 */
public final class MutableExtras extends Extras {

    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
