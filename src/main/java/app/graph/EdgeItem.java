/*
 * Wraps one edge as a view item with focus and highlight flags.
 */
package app.graph;

public class EdgeItem extends GraphItem {
    private final A.base.Edge edge;

    public EdgeItem(A.base.Edge edge) {
        this.edge = edge;
    }

    public A.base.Edge getEdge() {
        return edge;
    }
}
