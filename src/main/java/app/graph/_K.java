package app.graph;

/**
 * Declares an interface with no members; it adds no methods.
 */
public interface _K {
}
