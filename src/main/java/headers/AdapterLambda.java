package headers;

import lambdas.Lambda1;

/**
 * A function that a list adapter hands its values to.
 */
public interface AdapterLambda extends Lambda1 {
}
