/*
 * Node that remembers the graph that created it.
 */
package A.base;

public class Node implements app.core.Node {
    private final Graph graph;

    Node(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}
