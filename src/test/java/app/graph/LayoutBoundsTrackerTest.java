/*
 * Tests LayoutBoundsTracker on a ViewGraph from DefaultGraphFactory with four nodes and two
 * opposite edges between leaf and other. nest makes outer the parent of inner and inner the parent
 * of leaf through a HierarchyManager. The tests cover recording group frames and restoring the
 * ones that shrank, moving a node's groups and an edge to the front of the painting order, and
 * putting the nodes and edges tied to an item on layer 0 while counting view refreshes.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import A.base.Edge;
import A.base.Node;
import A.base.NodeList;
import A.G.A.HierarchyManager;
import java.awt.geom.Rectangle2D;
import org.junit.Before;
import org.junit.Test;

public class LayoutBoundsTrackerTest {
    private final LayoutBoundsTracker tracker = new LayoutBoundsTracker();
    /**
     * Counts refresh calls on the view; the layer test expects three in all.
     */
    private final int[] refreshes = {0};
    private ViewGraph graph;
    private GraphView view;
    private Node outer, inner, leaf, other;
    private Edge first, second;

    @Before
    public void setUp() {
        DefaultGraphFactory factory = new DefaultGraphFactory();
        // The cast relies on the factory building a ViewGraph, which the realizer lookups below
        // need.
        graph = (ViewGraph) factory.createContext(null);
        // Overriding refresh turns each refresh request into a count instead of a repaint.
        view = new GraphView(graph) {
            public void refresh(int flags) {
                refreshes[0]++;
            }
        };
        // Each call yields a separate node, in the order outer, inner, leaf, other, which the
        // collect test relies on.
        outer = factory.getRoot(graph, null);
        inner = factory.getRoot(graph, null);
        leaf = factory.getRoot(graph, null);
        other = factory.getRoot(graph, null);
        // first runs from leaf to other and second back; made first, it leads the edge list.
        first = factory.getEdge(graph, leaf, other, null);
        second = factory.getEdge(graph, other, leaf, null);
        // inner's frame (10,10,100,100) lies inside outer's (0,0,200,200), as nested groups do.
        graph.getNodeRealizer(outer).setFrame(0, 0, 200, 200);
        graph.getNodeRealizer(inner).setFrame(10, 10, 100, 100);
    }

    private void nest() {
        // The parents are set before the manager is attached to the graph; until nest runs the
        // graph has no manager.
        HierarchyManager hierarchy = new HierarchyManager();
        hierarchy.setParentNode(inner, outer);
        hierarchy.setParentNode(leaf, inner);
        graph.setHierarchyManager(hierarchy);
    }

    @Test
    public void factoryCreatesGraphNodesAndEdgesWithRealizers() {
        DefaultGraphFactory factory = new DefaultGraphFactory();
        // Each createContext call gives a new graph, not the one built in setUp.
        assertNotSame(graph, factory.createContext(null));
        assertSame(graph, leaf.getGraph());
        assertNotNull(graph.getNodeRealizer(leaf));
        assertSame(leaf, graph.getNodeRealizer(leaf).getNode());
        assertSame(leaf, first.source());
        assertSame(other, first.target());
        assertNotNull(graph.getEdgeRealizer(first));
        // edges() starts at the edge made first.
        assertSame(first, graph.edges().edge());
    }

    @Test
    public void applyBoundsRestoresShrunkGroupsAndLeavesGrownOnes() {
        nest();
        // Recording from leaf captures its groups' frames: inner at (10,10,100,100) and outer at
        // (0,0,200,200).
        tracker.recordBounds(graph, leaf);
        // inner shrinks from width 100 to 80 and moves right, so applyBounds puts back its
        // recorded frame.
        graph.getNodeRealizer(inner).setFrame(20, 10, 80, 100);
        // outer widens to 220 and spans x from -10 to 210, still covering the recorded 0 to 200,
        // so it is left as it is.
        graph.getNodeRealizer(outer).setFrame(-10, 0, 220, 200);
        tracker.applyBounds(graph);
        assertEquals(new Rectangle2D.Double(10, 10, 100, 100), graph.getNodeRealizer(inner).getBounds());
        assertEquals(new Rectangle2D.Double(-10, 0, 220, 200), graph.getNodeRealizer(outer).getBounds());
    }

    @Test
    public void nothingIsRecordedWithoutHierarchyOrForTopLevelNodes() {
        // Without a hierarchy manager leaf has no groups to record, so inner's later shrink
        // survives applyBounds.
        tracker.recordBounds(graph, leaf);
        graph.getNodeRealizer(inner).setFrame(20, 10, 80, 100);
        tracker.applyBounds(graph);
        nest();
        // outer has no parent, so recording it stores nothing and inner keeps (20,10,80,100).
        tracker.recordBounds(graph, outer);
        tracker.applyBounds(graph);
        assertEquals(new Rectangle2D.Double(20, 10, 80, 100), graph.getNodeRealizer(inner).getBounds());
    }

    @Test
    public void collectMovesNodeBeforeItsGroupsAndEdgeToTheFront() {
        nest();
        // leaf and its groups move to the end of the node list, leaf last and so front-most; other
        // stays at the back.
        tracker.collectSubtree(graph, leaf);
        A.base.NodeCursor nodes = graph.nodes();
        for (Node expected : new Node[] {other, outer, inner, leaf}) {
            assertSame(expected, nodes.node());
            nodes.next();
        }
        // first moves to the end of the edge list, so the order becomes second, first.
        tracker.collectEdges(graph, first);
        A.base.EdgeCursor edges = graph.edges();
        assertSame(second, edges.edge());
        edges.next();
        assertSame(first, edges.edge());
    }

    @Test
    public void markNodesPutsNodesWithAncestorsOrEdgeOnLayerZero() {
        nest();
        // An item for leaf puts leaf and its groups on layer 0, while other and edge first read 1.
        tracker.collectFromNode(view, new NodeItem(leaf));
        assertLayers(0, 0, 0, 1);
        assertEquals(1, graph.getEdgeRealizer(first).layer);
        // A node list of leaf and inner, marked with null as the third argument, leaves every
        // layer as it was.
        NodeList shared = new NodeList(leaf);
        shared.add(inner);
        tracker.markNodes(view, shared.nodes(), null);
        assertLayers(0, 0, 0, 1);
        // An edge item puts only that edge on layer 0; all four nodes, including first's ends, and
        // edge second read 1.
        tracker.collectFromNode(view, new EdgeItem(first));
        assertLayers(1, 1, 1, 1);
        assertEquals(0, graph.getEdgeRealizer(first).layer);
        assertEquals(1, graph.getEdgeRealizer(second).layer);
        // The two collect calls and the one mark call lead to three refreshes in all.
        assertEquals(3, refreshes[0]);
    }

    private void assertLayers(int outerLayer, int innerLayer, int leafLayer, int otherLayer) {
        assertEquals(outerLayer, graph.getNodeRealizer(outer).layer);
        assertEquals(innerLayer, graph.getNodeRealizer(inner).layer);
        assertEquals(leafLayer, graph.getNodeRealizer(leaf).layer);
        assertEquals(otherLayer, graph.getNodeRealizer(other).layer);
    }
}
