package solver;

import constraint.Widget;
import measuring.Measure;

/**
 * Measures one widget: reads the request from measure and writes the result back into it.
 */
public interface Measurer {
    void measure(Widget widget, Measure measure);
}
