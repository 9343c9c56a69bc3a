/*
 * Paints and hit tests by handing off to the handlers held in its configuration, which starts as
 * the shared registry's default. It forwards invalidate and repaint to the view returned by its
 * node's graph.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * A node realizer that paints and hit tests through the handlers of its configuration. Where the
 * configuration has no such handler, nothing is painted and nothing is hit.
 */
public class GenericNodeRealizer extends NodeRealizer {
    /**
     * Static, so every generic realizer shares one registry and the configurations registered in
     * it.
     */
    private static final RealizerConfigRegistry factory = new RealizerConfigRegistry();

    /**
     * Read on every paint and hit test, so replacing it changes the realizer's behaviour at once.
     */
    ViewState configuration;

    public GenericNodeRealizer() {
        configuration = factory.getDefaultConfig();
    }

    public static RealizerConfigRegistry getFactory() {
        return factory;
    }

    public void paint(Graphics2D gfx) {
        if (configuration.painter != null) {
            configuration.painter.paint(this, gfx);
        }
    }

    public boolean contains(double x, double y) {
        return configuration.containsTest != null && configuration.containsTest.contains(this, x, y);
    }

    public boolean intersects(double x1, double y1, double x2, double y2, Point2D result) {
        return configuration.intersectionTest != null && configuration.intersectionTest.intersects(this, x1, y1, x2, y2, result);
    }

    public void invalidate() {
        GraphView view = getCurrentView();
        if (view != null) {
            view.revalidate();
        }
    }

    public void repaint() {
        GraphView view = getCurrentView();
        if (view != null) {
            view.repaint();
        }
    }

    /**
     * A realizer with no node, or whose node has no graph, finds no view, so invalidate and
     * repaint then do nothing.
     */
    private GraphView getCurrentView() {
        if (node == null || node.getGraph() == null) {
            return null;
        }
        return ((ViewGraph) node.getGraph()).getCurrentView();
    }
}
