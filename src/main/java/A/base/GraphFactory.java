/*
 * Creates a graph, its nodes and its edges, each from a hint object.
 */
package A.base;

public interface GraphFactory {
    Graph createContext(Object hintContext);

    Node getRoot(Graph graph, Object hintRoot);

    Edge getEdge(Graph graph, Node start, Node target, Object hintEdge);
}
