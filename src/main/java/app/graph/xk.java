package app.graph;

/**
 * Declares an interface with no members; implementing it adds nothing.
 */
public interface xk {
}
