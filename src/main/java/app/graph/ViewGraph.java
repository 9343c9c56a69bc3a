/*
 * Extends Graph so every node made here gets a new GenericNodeRealizer that points back to it, and
 * every edge a new EdgeRealizer, each held in a map keyed by its element. Lookups, layer changes
 * and the front-moving methods all work through these maps and the inherited node and edge lists.
 * It also holds an optional hierarchy manager and a view that update repaints.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A graph whose nodes and edges have realizers. The order of the node and edge lists is the
 * painting order: the end of each list is in front.
 */
public class ViewGraph extends Graph {
    private final Map nodeRealizers = new HashMap();
    private final Map edgeRealizers = new HashMap();
    /**
     * Null until setHierarchyManager is called; LayoutBoundsTrackerTest shows nothing is recorded
     * for nodes while it is null.
     */
    private A.G.A.HierarchyManager hierarchyManager;
    /**
     * Never assigned in this class; getCurrentView and update only read it.
     */
    GraphView currentView;

    public A.base.Node createNode() {
        A.base.Node node = super.createNode();
        GenericNodeRealizer realizer = new GenericNodeRealizer();
        // This back-link is why the realizer's getNode returns this node, as
        // LayoutBoundsTrackerTest checks.
        realizer.node = node;
        nodeRealizers.put(node, realizer);
        return node;
    }

    public A.base.Edge createEdge(A.base.Node source, A.base.Node target) {
        A.base.Edge edge = super.createEdge(source, target);
        edgeRealizers.put(edge, new EdgeRealizer());
        return edge;
    }

    public GenericNodeRealizer getNodeRealizer(A.base.Node node) {
        // Returns null for a node with no map entry, such as one not made by this createNode.
        return (GenericNodeRealizer) nodeRealizers.get(node);
    }

    public EdgeRealizer getEdgeRealizer(A.base.Edge edge) {
        return (EdgeRealizer) edgeRealizers.get(edge);
    }

    public A.G.A.HierarchyManager getHierarchyManager() {
        return hierarchyManager;
    }

    public void setHierarchyManager(A.G.A.HierarchyManager hierarchyManager) {
        this.hierarchyManager = hierarchyManager;
    }

    /**
     * The cursor's first node ends front-most.
     */
    public void moveNodesToFront(A.base.NodeCursor cursor) {
        List moved = new ArrayList();
        for (; cursor.ok(); cursor.next()) {
            // Inserting at index 0 reverses the cursor order: cursor a, c gives moved [c, a].
            moved.add(0, cursor.node());
        }
        // Removing first keeps nodes from appearing twice; nodes [a, b, c, d] with moved [c, a]
        // become [b, d, c, a], so a ends last and front-most.
        nodes.removeAll(moved);
        nodes.addAll(moved);
    }

    /**
     * The cursor's first edge ends front-most.
     */
    public void moveEdgesToFront(A.base.EdgeCursor cursor) {
        List moved = new ArrayList();
        for (; cursor.ok(); cursor.next()) {
            moved.add(0, cursor.edge());
        }
        // Same order rule as for nodes: the edges are removed, then appended in reverse cursor
        // order.
        edges.removeAll(moved);
        edges.addAll(moved);
    }

    public void setAllLayers(byte layer) {
        // Sets the layer on every realizer in both maps, whatever its element's state in the
        // graph.
        for (Iterator i = nodeRealizers.values().iterator(); i.hasNext();) {
            ((NodeRealizer) i.next()).setLayer(layer);
        }
        for (Iterator i = edgeRealizers.values().iterator(); i.hasNext();) {
            ((EdgeRealizer) i.next()).setLayer(layer);
        }
    }

    /**
     * The view made on this graph last, or null.
     */
    public GraphView getCurrentView() {
        return currentView;
    }

    public void update() {
        // With no view there is nothing to repaint, so update does nothing.
        if (currentView != null) {
            currentView.repaint();
        }
    }
}
