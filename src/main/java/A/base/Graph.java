/*
 * Holds nodes and edges in two ArrayLists and hands out cursors that walk them in creation order.
 */
package A.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph. The order of its node and edge lists is kept as they are created.
 */
public class Graph {
    /**
     * Protected so subclasses reach the lists directly; cursors read these same lists, so items
     * created during a walk are reached too.
     */
    protected List nodes = new ArrayList();
    protected List edges = new ArrayList();

    public Node createNode() {
        Node node = new Node(this);
        nodes.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(source, target);
        edges.add(edge);
        return edge;
    }

    public NodeCursor nodes() {
        return new ListCursor(nodes);
    }

    public EdgeCursor edges() {
        return new ListCursor(edges);
    }
}
