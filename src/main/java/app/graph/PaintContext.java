/*
 * Lets a painter reach the view it paints for.
 */
package app.graph;

public interface PaintContext {
    Object getView();
}
