/*
 * Looks up a system service by its class through the context.
 */
package services;

import android.content.Context;

public final class SystemServices {

    public static Object get(Context context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
