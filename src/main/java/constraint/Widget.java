package constraint;

/**
 * A widget of the layout solver. Behaviours per axis: 1 fixed, 2 wrap content, 3 match
 * constraint, 4 match parent.
 */
public class Widget {
    public int[] dimensionBehaviors = new int[2];
    public int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public boolean hasBaseline;
    public int baselineDistance;

    // Never below minWidth.
    public void setWidth(int width) {
        this.width = Math.max(width, minWidth);
    }

    // Never below minHeight.
    public void setHeight(int height) {
        this.height = Math.max(height, minHeight);
    }
}
