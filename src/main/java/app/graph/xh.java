package app.graph;

/**
 * Declares an empty interface that carries no methods.
 */
public interface xh {
}
