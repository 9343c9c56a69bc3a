package app.graph;

/**
 * Declares an interface with no members; implementing it requires nothing.
 */
public interface Vx {
}
