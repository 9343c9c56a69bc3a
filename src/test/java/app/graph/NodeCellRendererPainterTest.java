/*
 * Tests NodeCellRendererPainter set into node realizers through the "cells" configuration and
 * painted by a GraphView into a 100x60 image. The renderer records each call's view, realizer,
 * value and selection, and returns an opaque label in the node's colour, or null when rendering is
 * off; the colours come from a map keyed by node. The tests check pixel colours, paint order by
 * layer and creation, the plain frame fallback, painting outside a view, and the view's mouse
 * tracking.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import A.base.Node;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JLabel;
import org.junit.Test;

public class NodeCellRendererPainterTest {
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);
    private final Map colors = new HashMap();
    private final List calls = new ArrayList();
    /**
     * When false the renderer returns null, and the painter draws the realizer's own fill and line
     * colours.
     */
    private boolean rendering = true;

    private final NodeCellRenderer renderer = new NodeCellRenderer() {
        public Component getNodeCellRendererComponent(GraphView view, NodeRealizer context, Object value, boolean selected) {
            calls.add(List.of(view, context, value, selected));
            if (!rendering) {
                return null;
            }
            JLabel label = new JLabel();
            label.setOpaque(true);
            label.setBackground((Color) value);
            return label;
        }
    };

    /**
     * Each node is 40x40 at (x, 10); with x 10 and 30 two nodes overlap over x 30 to 50, so pixel
     * (40,30) shows whichever is painted last.
     */
    private GenericNodeRealizer node(Color color, double x) {
        Node node = graph.createNode();
        colors.put(node, color);
        GenericNodeRealizer realizer = graph.getNodeRealizer(node);
        Map config = GenericNodeRealizer.getFactory().createMap();
        // colors::get supplies the value passed to the renderer, here the node's Color.
        config.put(NodePainter.class, new NodeCellRendererPainter(renderer, colors::get));
        RealizerConfigRegistry.configure(realizer, "cells", config);
        realizer.setFrame(x, 10, 40, 40);
        realizer.setFillColor(Color.RED);
        realizer.setLineColor(Color.BLUE);
        return realizer;
    }

    private BufferedImage paint() {
        view.setSize(100, 60);
        // A new TYPE_INT_RGB image starts with every pixel zero, so black marks untouched area.
        BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
        view.paint(image.getGraphics());
        return image;
    }

    @Test
    public void rendererComponentIsPaintedAtTheFrameInLayerAndGraphOrder() {
        GenericNodeRealizer green = node(Color.GREEN, 10);
        GenericNodeRealizer yellow = node(Color.YELLOW, 30);
        green.setSelected(true);
        BufferedImage image = paint();
        // The renderer is called in creation order: green first and selected, yellow second.
        assertEquals(List.of(List.of(view, green, Color.GREEN, true), List.of(view, yellow, Color.YELLOW, false)), calls);
        // (20,30) lies only in green; (40,30) lies in both and shows yellow, painted later; (5,30)
        // lies in neither and stays black.
        assertEquals(Color.GREEN.getRGB(), image.getRGB(20, 30));
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(40, 30));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(5, 30));
        // On layer 1 yellow is painted before green, so green now wins the overlap.
        yellow.setLayer((byte) 1);
        assertEquals(Color.GREEN.getRGB(), paint().getRGB(40, 30));
    }

    @Test
    public void plainFrameIsPaintedWithoutComponentOrViewAndTinyNodesAreSkipped() {
        rendering = false;
        GenericNodeRealizer realizer = node(Color.GREEN, 10);
        BufferedImage image = paint();
        // Inside the frame the fill is red, and the left edge at x 10 takes the line colour blue.
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 30));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(10, 30));
        realizer.setSelected(true);
        // A selected node paints its fill darker.
        assertEquals(Color.RED.darker().getRGB(), paint().getRGB(20, 30));

        // A realizer sharing the configuration but outside any graph or view still paints its
        // fill, and its frame covers pixel (15,15).
        GenericNodeRealizer loose = new GenericNodeRealizer();
        loose.configuration = realizer.configuration;
        loose.setFillColor(Color.RED);
        image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        loose.paint(image.createGraphics());
        assertEquals(Color.RED.getRGB(), image.getRGB(15, 15));
        // Only the two view paints called the renderer; painting outside a view added no call.
        assertEquals(2, calls.size());

        // At width 0.5 nothing is drawn, so the pixel at x 10 stays black.
        realizer.setFrame(10, 10, 0.5, 40);
        assertEquals(Color.BLACK.getRGB(), paint().getRGB(10, 30));
    }

    @Test
    public void mouseTrackerHearsEventsOfTheView() {
        // The view's first mouse listener is a MouseTracker that keeps the last event it heard.
        MouseTracker tracker = (MouseTracker) view.getMouseListeners()[0];
        MouseEvent moved = new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false);
        // Both a move and a press replace lastEvent, so motion and button events reach the same
        // tracker.
        view.dispatchEvent(moved);
        assertSame(moved, tracker.lastEvent);
        MouseEvent pressed = new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
        view.dispatchEvent(pressed);
        assertSame(pressed, tracker.lastEvent);
    }
}
