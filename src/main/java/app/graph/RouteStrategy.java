/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package app.graph;

public interface RouteStrategy {
}
