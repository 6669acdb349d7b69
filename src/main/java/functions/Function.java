package functions;

import common.ValueMapper;

/**
 * Maps one value to another; the map operator calls it.
 */
public interface Function extends ValueMapper {
}
