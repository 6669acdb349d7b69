package util;

import java.io.Closeable;

public final class Throwables {

    /**
     * Errors that no caller can recover from are rethrown; anything else is left to the caller.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /**
     * Closes the resource after a failure; an error on close is added to the first one.
     */
    public static void closeFinally(Closeable resource, Throwable cause) {
        try {
            resource.close();
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
    }
}
