/*
 * Directed edge whose source and target nodes are fixed once it is built.
 */
package A.base;

public class Edge implements app.core.Edge {
    private final Node source;
    private final Node target;

    /**
     * Package-private, so edges come from Graph.createEdge.
     */
    Edge(Node source, Node target) {
        this.source = source;
        this.target = target;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }
}
