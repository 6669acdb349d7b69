package room;

/**
 * The signal that observed tables changed.
 */
public final class RoomSignals {
    public static final Object NOTHING = new Object();
}
