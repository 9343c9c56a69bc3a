/*
 * Empty interface for paintable items, declaring no methods.
 */
package app.graph;

public interface PaintableItem {
}
