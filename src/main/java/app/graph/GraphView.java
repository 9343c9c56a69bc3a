/*
 * Swing component that paints one ViewGraph. It marks its graphics with itself as the paint
 * context, draws each edge as a black line between the centres of its end frames, then asks each
 * node realizer to paint. Edges and nodes are both sorted so higher layers are drawn first and sit
 * behind lower ones. It repaints at once on each animation frame and fires a property change when
 * its selection is replaced.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import javax.swing.JComponent;

/**
 * Paints a graph: edges as lines between node centres, then the node realizers. Higher layers are
 * painted first; within a layer the graph's order holds, its end in front.
 */
public class GraphView extends JComponent implements PaintContext, A.anim.AnimationListener {
    private final ViewGraph graph;
    private GraphSelection selection = new GraphSelection(new ArrayList(), new ArrayList());

    public GraphView(ViewGraph graph) {
        this.graph = graph;
        // Writes itself into the graph's currentView field, so the last view built for a graph
        // replaces any earlier one there.
        graph.currentView = this;
        MouseTracker tracker = new MouseTracker();
        addMouseListener(tracker);
        addMouseMotionListener(tracker);
    }

    public ViewGraph getGraph() {
        return graph;
    }

    public JComponent getCanvasComponent() {
        return this;
    }

    public Object getView() {
        return this;
    }

    public void refresh(int flags) {
        repaint();
    }

    public GraphSelection getSelection() {
        return selection;
    }

    /**
     * Component.firePropertyChange skips the event when old and new are equal and non-null, and
     * GraphSelection keeps Object equality, so setting the same object notifies no one.
     */
    public void setSelection(GraphSelection selection) {
        GraphSelection old = this.selection;
        this.selection = selection;
        firePropertyChange("selection", old, selection);
    }

    /**
     * Each frame is painted at once, so it shows even when the layout runs on the event thread.
     */
    public void animationPerformed(boolean finished) {
        paintImmediately(0, 0, getWidth(), getHeight());
    }

    protected void paintComponent(Graphics g) {
        Graphics2D gfx = (Graphics2D) g;
        // Set before any realizer paints, so painters can find this view through
        // PaintContexts.get.
        gfx.setRenderingHint(PaintContexts.KEY, this);
        List edges = new ArrayList();
        for (A.base.EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            edges.add(c.edge());
        }
        paintOrder(edges);
        gfx.setColor(Color.BLACK);
        for (int i = 0; i < edges.size(); i++) {
            A.base.Edge edge = (A.base.Edge) edges.get(i);
            NodeRealizer s = graph.getNodeRealizer(edge.source());
            NodeRealizer t = graph.getNodeRealizer(edge.target());
            // Centres are truncated to int: a frame at 20,20 sized 60 by 40 gives 50,40.
            gfx.drawLine((int) (s.getX() + s.getWidth() / 2), (int) (s.getY() + s.getHeight() / 2),
                    (int) (t.getX() + t.getWidth() / 2), (int) (t.getY() + t.getHeight() / 2));
        }
        List nodes = new ArrayList();
        for (A.base.NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            nodes.add(c.node());
        }
        paintOrder(nodes);
        for (int i = 0; i < nodes.size(); i++) {
            graph.getNodeRealizer((A.base.Node) nodes.get(i)).paint(gfx);
        }
    }

    /**
     * Sorts nodes or edges by descending layer; the sort is stable, so the graph's order holds
     * within a layer.
     */
    private void paintOrder(List items) {
        Collections.sort(items, new Comparator() {
            public int compare(Object a, Object b) {
                // Layers are bytes, so the difference stays within -255..255 and cannot overflow.
                // Layers 2, 0, 2 sort to the two layer 2 items in graph order, then the layer 0
                // item.
                return layer(b) - layer(a);
            }
        });
    }

    private int layer(Object item) {
        if (item instanceof A.base.Node) {
            return graph.getNodeRealizer((A.base.Node) item).layer;
        }
        return graph.getEdgeRealizer((A.base.Edge) item).layer;
    }
}
