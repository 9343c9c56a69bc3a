package app.graph;

/**
 * Declares an interface with no members; nothing to implement.
 */
public interface hr {
}
