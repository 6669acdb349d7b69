package fixes;

import lambdas.Lambda1;

import logging.LogTree;
import logging.Logger;

/**
 * Logs why the redirects could not be followed.
 */
public final class FixCallback implements Lambda1 {

    @Override
    public Object dispatch(Object value) {
        Logger.FOREST.tag("Redirect");
        LogTree.error(value);
        return null;
    }
}
