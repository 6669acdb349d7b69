package measuring;

/**
 * One measure request (behaviours and dimensions) and its result, reused for every child.
 */
public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public boolean measuredNeedsSolverPass;
    public boolean useCurrentDimensions;
    public int measuredWidth;
    public int measuredHeight;
    public boolean measuredHasBaseline;
    public int measuredBaseline;
}
