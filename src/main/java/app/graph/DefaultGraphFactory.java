package app.graph;

/*
 * Default implementation of the GraphFactory interface.
 * It creates new instances of ViewGraph.
 */
public class DefaultGraphFactory implements A.base.GraphFactory
{
    /**
     * Creates a new instance of ViewGraph.
    */
    public A.base.Graph createContext(Object hintContext)
    {
        // The hint is ignored, and every call returns a new graph.
        return new ViewGraph();
    }

    /**
     * Calls {@link A.base.Graph#createNode()} and returns its result.
    */
    public A.base.Node getRoot(A.base.Graph graph,
                                    Object hintRoot)
    {
        // The hint is ignored. Each call creates a new node rather than returning an existing
        // root.
        return graph.createNode();
    }

    /**
     * Calls {@link A.base.Graph#createEdge(A.base.Node,A.base.Node)}
     * and returns its result.
     */
    public A.base.Edge getEdge(
            A.base.Graph graph,
            A.base.Node start,
            A.base.Node target,
            Object hintEdge)
    {
        // The hint is ignored, and every call creates a new edge.
        return graph.createEdge(start, target);
    }

}
