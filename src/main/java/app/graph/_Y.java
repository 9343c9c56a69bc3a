package app.graph;

/**
 * Declares an empty interface; implementers need no methods.
 */
public interface _Y {
}
