/*
 * Saves the bounds of a node's ancestors before a change and afterwards turns any shrinking of
 * each ancestor into non-negative insets on its bounds feature; it also brings nodes and edges
 * forward, either in graph order or by layer. recordBounds must run before applyBounds, and the
 * two share only _boundsByNode, which recordBounds and reset clear. Layer marking first puts every
 * element on layer 1, then lowers the given nodes, their ancestors and the given edges to layer 0,
 * and refreshes the view.
 */
package app.graph;

import java.awt.geom.Rectangle2D;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/*
 * Records the bounds of a node's ancestors and later turns changed bounds
 * into insets; also updates the layers of nodes and edges.
 */
class LayoutBoundsTracker
{
    /**
     * Maps each ancestor to the bounds read in recordBounds, ordered from nearest parent outward;
     * stays null when there is no hierarchy manager or no parent, which makes applyBounds a no-op.
     */
    private Map _boundsByNode;

    // Record the bounds of every ancestor of the given node.
    void recordBounds(ViewGraph graph, A.base.Node startNode)
    {
        // Cleared first so that a call that records nothing cannot leave an older record for
        // applyBounds to replay.
        _boundsByNode = null;
        A.G.A.HierarchyManager links = graph.getHierarchyManager();
        if (links == null) {
            return;
        }
        // The start node itself is never recorded, only its parent and the parents above it.
        A.base.Node current = links.getParentNode(startNode);
        while (current != null) {
            // The map is created lazily, so a root node leaves the field null.
            if (_boundsByNode == null) {
                _boundsByNode = new LinkedHashMap();
            }
            _boundsByNode.put(current, graph.getNodeRealizer(current).getBounds());
            current = links.getParentNode(current);
        }
    }

    // Give each recorded node's bounds feature insets so that it covers
    // the recorded bounds again.
    void applyBounds(ViewGraph graph)
    {
        if (_boundsByNode == null) {
            return;
        }
        for (Iterator i = _boundsByNode.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            A.base.Node node = (A.base.Node) entry.getKey();
            // Ancestors whose realizer has no bounds feature are skipped.
            A.G.A.BoundsFeature realizer = graph.getNodeRealizer(node).getBoundsFeature();
            if (realizer == null) {
                continue;
            }
            Rectangle2D oldBounds = (Rectangle2D) entry.getValue();
            Rectangle2D newBounds = realizer.getBounds();
            // Example: old (x 0, y 0, w 100, h 50), new (x 10, y 5, w 80, h 40) gives left 10, top
            // 5, right 100-90=10, bottom 50-45=5.
            double deltaLeft = newBounds.getX() - oldBounds.getX();
            double deltaTop = newBounds.getY() - oldBounds.getY();
            double deltaRight = oldBounds.getMaxX() - newBounds.getMaxX();
            double deltaBottom = oldBounds.getMaxY() - newBounds.getMaxY();
            // Math.max clamps any side that grew to 0, so only shrinking produces an inset.
            realizer.setInsets(
                new A.geometry.Insets(
                    Math.max(0, deltaTop),
                    Math.max(0, deltaLeft),
                    Math.max(0, deltaBottom),
                    Math.max(0, deltaRight)
                )
            );
        }
    }

    /**
     * Drops the record so that a later applyBounds does nothing until recordBounds runs again.
     */
    void reset()
    {
        _boundsByNode = null;
    }

    /**
     * Moves the node and its whole ancestor chain to the front; without a hierarchy manager only
     * the node itself moves.
     */
    void collectSubtree(ViewGraph graph, A.base.Node startNode)
    {
        A.base.NodeList nodes = new A.base.NodeList(startNode);
        A.G.A.HierarchyManager links = graph.getHierarchyManager();
        if (links != null) {
            A.base.Node current = links.getParentNode(startNode);
            while (current != null) {
                nodes.add(current);
                current = links.getParentNode(current);
            }
        }
        graph.moveNodesToFront(nodes.nodes());
    }

    void collectEdges(ViewGraph graph, A.base.Edge startEdge)
    {
        graph.moveEdgesToFront(new A.base.EdgeList(startEdge).edges());
    }

    /**
     * Items that are neither NodeItem nor EdgeItem are ignored.
     */
    void collectFromNode(GraphView view, GraphItem element)
    {
        if (element instanceof NodeItem) {
            collectNodeSubtree(view, ((NodeItem) element).getNode());
        } else if (element instanceof EdgeItem) {
            collectEdgeSet(view, ((EdgeItem) element).getEdge());
        }
    }

    void collectNodeSubtree(GraphView view, A.base.Node node)
    {
        A.base.NodeList nodes = new A.base.NodeList(node);
        markNodes(view, nodes.nodes(), null);
    }

    void collectEdgeSet(GraphView view, A.base.Edge firstEdge)
    {
        A.base.EdgeList edges = new A.base.EdgeList(firstEdge);
        markNodes(view, null, edges.edges());
    }

    // Put the given nodes (with their ancestors) and edges on layer 0
    // after all elements were set to layer 1, then refresh the view.
    void markNodes(GraphView view, A.base.NodeCursor nodes, A.base.EdgeCursor edges)
    {
        ViewGraph graph = view.getGraph();
        // Lowering everything to layer 1 first ensures that after this call only the elements
        // passed here sit on layer 0.
        graph.setAllLayers((byte) 1);
        if (nodes != null && nodes.ok()) {
            A.G.A.HierarchyManager links = graph.getHierarchyManager();
            if (links != null) {
                // The set keeps ancestors shared by several nodes from
                // being visited twice.
                Set tracking = new HashSet();
                // Seeding the set with null makes the climb stop past the root, because the null
                // parent then counts as already seen.
                tracking.add(null);
                while (nodes.ok()) {
                    A.base.Node node = nodes.node();
                    while (true) {
                        // A node already seen means its ancestors were marked too, so the climb
                        // ends and the cursor advances; e.g. for siblings a and b under p, a and p
                        // are marked, then b, and the climb stops at p.
                        if (tracking.add(node)) {
                            graph.getNodeRealizer(node).setLayer(
                                (byte) 0
                            );
                            node = links.getParentNode(node);
                        } else {
                            nodes.next();
                            break;
                        }
                    }
                }
            } else {
                // Without a hierarchy only the listed nodes are marked, with no ancestors.
                while (nodes.ok()) {
                    graph.getNodeRealizer(nodes.node()).setLayer(
                        (byte) 0
                    );
                    nodes.next();
                }
            }
        }
        if (edges != null) {
            while (edges.ok()) {
                graph.getEdgeRealizer(edges.edge()).setLayer(
                    (byte) 0
                );
                edges.next();
            }
        }
        view.refresh(3);
    }
}
