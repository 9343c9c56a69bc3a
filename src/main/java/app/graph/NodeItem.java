/*
 * Wraps one node as a view item with focus and highlight flags.
 */
package app.graph;

public class NodeItem extends GraphItem {
    private final A.base.Node node;

    public NodeItem(A.base.Node node) {
        this.node = node;
    }

    public A.base.Node getNode() {
        return node;
    }
}
