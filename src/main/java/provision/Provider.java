/*
 * Supplies an object on each get call, and each implementation decides whether that object is
 * shared.
 */
package provision;

public interface Provider {
    Object get();
}
