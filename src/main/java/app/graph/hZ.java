package app.graph;

/**
 * Declares an empty interface; implementing it requires no methods.
 */
public interface hZ {
}
