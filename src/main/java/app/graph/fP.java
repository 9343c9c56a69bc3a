package app.graph;

/**
 * Declares an interface with no members or methods of its own.
 */
public interface fP {
}
