/*
 * Wraps two caller-supplied lists as a selection. It offers membership tests, index cursors that
 * walk each list live, and restore, which appends a node or edge back.
 */
package app.graph;

import app.core.Edge;
import app.core.EdgeCursor;
import app.core.Node;
import app.core.NodeCursor;
import java.util.List;

/**
 * The selected nodes and edges of a view.
 */
public class GraphSelection {
    /**
     * The given lists themselves are kept, so changes made by the caller show here and the
     * reverse.
     */
    private final List nodes;
    private final List edges;

    public GraphSelection(List nodes, List edges) {
        this.nodes = nodes;
        this.edges = edges;
    }

    /**
     * Uses List.contains, so membership follows equals; A.base nodes qualify since they implement
     * app.core.Node.
     */
    public boolean acceptsNode(Node node) {
        return nodes.contains(node);
    }

    public boolean acceptsEdge(Edge edge) {
        return edges.contains(edge);
    }

    public NodeCursor nodeCursor() {
        return new NodeCursor() {
            private int index;

            public boolean hasNext() {
                return index < nodes.size();
            }

            public void advance() {
                index++;
            }

            public Node current() {
                return (Node) nodes.get(index);
            }
        };
    }

    public EdgeCursor edgeCursor() {
        return new EdgeCursor() {
            private int index;

            public boolean hasNext() {
                return index < edges.size();
            }

            public void advance() {
                index++;
            }

            public Edge current() {
                return (Edge) edges.get(index);
            }
        };
    }

    /**
     * Puts a node or an edge back in.
     */
    public void restore(Object value) {
        // Appends even when the value is present, so it can occur twice; anything neither Node nor
        // Edge is ignored.
        if (value instanceof Node) {
            nodes.add(value);
        } else if (value instanceof Edge) {
            edges.add(value);
        }
    }
}
