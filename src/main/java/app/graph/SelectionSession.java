/*
 * Collects nodes and edges into two lists and, on commit, gives the view a new GraphSelection
 * built from copies of both. Each begin method clears only its own list; without those calls every
 * commit also holds everything added before.
 */
package app.graph;

import app.core.Edge;
import app.core.Node;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a view's selection. State 1 selects edges, state 2 nodes. The lists are kept across
 * commits, so single items add up.
 */
public class SelectionSession {
    private final GraphView view;
    final int state;
    private final boolean acceptsItems;
    /**
     * Raw lists accept any object and keep duplicates, and commit passes duplicates on.
     */
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();

    public SelectionSession(GraphView view, int state, boolean acceptsItems) {
        this.view = view;
        this.state = state;
        this.acceptsItems = acceptsItems;
    }

    public boolean acceptsItems() {
        return acceptsItems;
    }

    public void beginNodeUpdate() {
        nodes.clear();
    }

    public void beginEdgeUpdate() {
        edges.clear();
    }

    public void addNode(Node node) {
        nodes.add(node);
    }

    public void addEdge(Edge edge) {
        edges.add(edge);
    }

    public void commit() {
        // Copying means later adds or clears never alter a selection the view already holds.
        view.setSelection(new GraphSelection(new ArrayList(nodes), new ArrayList(edges)));
    }
}
