package preferred;

import app.core.PreferredAppDao;

import com.tasomaniac.openwith.preferred.PreferredAppsActivity;

import lambdas.Lambda1;

import openwith.input.DispatchingHandler;

import java.util.List;

/**
 * Kind 0 reads the preferred apps from the dao; kind 1, on a change of their table, reads them
 * and shows them on the screen; kind 2 gives back the link it holds, whatever the value.
 */
public final class PreferredLambda implements Lambda1 {
    public final int kind;
    public final Object target;

    public PreferredLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object dispatch(Object value) {
        switch (kind) {
            case 0:
                return ((PreferredAppDao) target).preferredApps();
            case 1:
                PreferredAppsActivity activity = (PreferredAppsActivity) target;
                activity.show((List) new DispatchingHandler(3, new PreferredLambda(0, activity.appDao)).transform(value));
                return null;
            default:
                return target;
        }
    }
}
