/*
 * Empty interface for intersectable items, declaring no methods.
 */
package app.graph;

public interface IntersectableItem {
}
