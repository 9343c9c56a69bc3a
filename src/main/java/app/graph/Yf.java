package app.graph;

/**
 * Declares an empty interface, with no methods to implement.
 */
public interface Yf {
}
