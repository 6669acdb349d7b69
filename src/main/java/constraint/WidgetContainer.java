package constraint;

import java.util.ArrayList;

/**
 * Root widget holding the others.
 */
public class WidgetContainer extends Widget {
    public final ArrayList<Widget> children = new ArrayList<>();

    // Children that match the parent on an axis take the container's size on it.
    public void layout() {
        for (Widget child : children) {
            if (child.dimensionBehaviors[0] == 4) {
                child.setWidth(width);
            }
            if (child.dimensionBehaviors[1] == 4) {
                child.setHeight(height);
            }
        }
    }
}
