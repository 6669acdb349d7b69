package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values handed to a view model factory along with the class to create.
 */
public abstract class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
