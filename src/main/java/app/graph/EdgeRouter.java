/*
 * Empty interface for edge routers, declaring no methods.
 */
package app.graph;

public interface EdgeRouter {
}
