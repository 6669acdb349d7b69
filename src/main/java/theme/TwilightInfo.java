package theme;

/**
 * Whether it is night where the device is, and until when that answer holds.
 */
public final class TwilightInfo {
    public boolean isNight;
    // Time in milliseconds after which the answer must be worked out again; 0 means now.
    public long nextUpdate;
}
