package app.graph;

/**
 * Declares an empty interface with nothing to implement.
 */
public interface Vd {
}
