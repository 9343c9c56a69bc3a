/*
 * Tests PortConfigurationAdapter, which runs a configuration's painter, contains test and
 * intersection test for a port item. Each handler records the value its StyledPainter context
 * holds under the PORT key, so the test sees which item it serves. The tests also check that the
 * adapter adds a default style model, that selection reaches the painter only with a view, and
 * that missing handlers throw IllegalStateException.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class PortConfigurationAdapterTest {
    private final List served = new ArrayList();
    /**
     * A NodeItem with a null node is enough, since the handlers only compare the item itself.
     */
    private final NodeItem item = new NodeItem(null);
    /**
     * A 1x1 surface to paint into; the painted pixels are never checked.
     */
    private final Graphics2D gfx = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

    private void serve(NodeRealizer context) {
        // The cast shows the adapter hands handlers a StyledPainter context that carries the item
        // under this key.
        served.add(((StyledPainter) context).get("y.view.PortConfigurationAdapter.PORT"));
    }

    @Test
    public void handlersServeTheGivenItem() {
        Map config = new HashMap();
        config.put(NodePainter.class, new NodePainter() {
            public void paint(NodeRealizer context, Graphics2D g) {
                serve(context);
                served.add(Boolean.valueOf(context.isSelected()));
            }
        });
        config.put(ContainsTest.class, new ContainsTest() {
            public boolean contains(NodeRealizer context, double x, double y) {
                serve(context);
                // True only for x 1, so the checks show the coordinates reach the handler
                // unchanged.
                return x == 1;
            }
        });
        config.put(IntersectionTest.class, new IntersectionTest() {
            public boolean intersects(NodeRealizer context, double x1, double y1, double x2, double y2, Point2D result) {
                serve(context);
                // True only when the fourth coordinate is 4, showing the end point is passed in
                // order.
                return y2 == 4;
            }
        });
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(config);
        // Building the adapter puts a DefaultStyleModel into the given map itself.
        assertTrue(config.get(StyleModel.class) instanceof DefaultStyleModel);
        assertTrue(adapter.containsPoint(item, 1, 2));
        assertFalse(adapter.containsPoint(item, 0, 2));
        assertTrue(adapter.intersects(item, 1, 2, 3, 4, null));
        adapter.setSelected(true);
        item.setFocused(true);
        // First paint without a view hint records false for selection, though the adapter was set
        // selected.
        adapter.paint(item, gfx);
        // With a GraphView stored under PaintContexts.KEY, the next paint records true.
        gfx.setRenderingHint(PaintContexts.KEY, new GraphView(new ViewGraph()));
        adapter.paint(item, gfx);
        // Two contains calls, one intersects, then each paint's item and selection flag: false
        // without the view, true with it.
        assertEquals(List.of(item, item, item, item, false, item, true), served);

        // The colour getters return the very Color objects that were set.
        adapter.setFillColor(Color.RED);
        adapter.setLineColor(Color.GREEN);
        adapter.setTextColor(Color.BLUE);
        assertSame(Color.RED, adapter.getFillColor());
        assertSame(Color.GREEN, adapter.getLineColor());
        assertSame(Color.BLUE, adapter.getTextColor());
    }

    @Test
    public void missingHandlersThrow() {
        // Building with an empty map is allowed; only calls that need a missing handler throw.
        PortConfigurationAdapter adapter = new PortConfigurationAdapter(new HashMap());
        try {
            adapter.containsPoint(item, 0, 0);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            adapter.intersects(item, 0, 0, 1, 1, null);
            fail();
        } catch (IllegalStateException expected) {
        }
        try {
            adapter.paint(item, gfx);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
