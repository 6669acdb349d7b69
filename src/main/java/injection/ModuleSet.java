package injection;

/**
 * The modules a component is built from.
 */
public final class ModuleSet {
}
