/*
 * Holds one constant array of attribute ids; the class is abstract with no other members, serving
 * purely as a holder.
 */
package app.styles;

public abstract class StyleAttrs {
    // Attribute ids of a styleable.
    public static final int[] attrs = {
        16842948,
        16842987,
        16842993,
        2130968931,
        2130968932,
        2130968933,
        2130968934,
        2130968935,
        2130969055,
        2130969289,
        2130969334,
        2130969340,
    };
}
