/*
 * Carries a graph and an empty layout map that a Layouter fills and a layout task then reads.
 */
package A.layout;

import A.base.Graph;
import java.util.HashMap;
import java.util.Map;

/**
 * The graph to lay out and the layout that a layouter fills: node to target Rectangle2D.
 */
public class LayoutContext {
    private final Graph graph;
    /**
     * A HashMap, so walking it follows no node order.
     */
    private final Map layout = new HashMap();

    public LayoutContext(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    public Map getLayout() {
        return layout;
    }
}
