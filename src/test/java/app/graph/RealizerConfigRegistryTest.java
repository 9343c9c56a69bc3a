/*
 * Tests the registry from GenericNodeRealizer.getFactory: registering configuration maps by name,
 * looking up handlers by type, applying a configuration to a realizer in a viewed graph,
 * registering again, unregistering, and the error for an unknown name.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;
import org.junit.Test;

public class RealizerConfigRegistryTest {
    private final RealizerConfigRegistry registry = GenericNodeRealizer.getFactory();
    private final int[] initializations = {0};
    private final int[] repaints = {0};

    @Test
    public void appliedConfigurationInitializesAndRepaints() {
        Map config = registry.createMap();
        Initializer initializer = new Initializer() {
            public void initialize(GenericNodeRealizer realizer) {
                // Equal counts here mean each initialization runs before the repaint of the same
                // apply.
                assertEquals(initializations[0], repaints[0]);
                initializations[0]++;
            }
        };
        // A null renderer and value source are enough, since this painter is only looked up, never
        // painted.
        NodeCellRendererPainter painter = new NodeCellRendererPainter(null, null);
        config.put(Initializer.class, initializer);
        config.put(NodePainter.class, painter);
        registry.register("config", config);
        assertSame(initializer, registry.lookup("config", Initializer.class));
        assertSame(painter, registry.lookup("config", NodePainter.class));
        assertNull(registry.lookup("config", ContainsTest.class));
        assertNull(registry.lookup("unknown", NodePainter.class));

        ViewGraph graph = new ViewGraph();
        // The view is not kept in a variable; the repaint count shows an apply still reaches it.
        new GraphView(graph) {
            public void repaint(long time, int x, int y, int width, int height) {
                repaints[0]++;
            }
        };
        GenericNodeRealizer realizer = graph.getNodeRealizer(graph.createNode());
        registry.applyConfig(realizer, "config");
        // A second apply of the same name does nothing: still one initialization and one repaint.
        registry.applyConfig(realizer, "config");
        assertEquals(1, initializations[0]);
        assertEquals(1, repaints[0]);
        // Registering again under the same name, even with the same map, makes the next apply
        // initialize again.
        registry.register("config", config);
        registry.applyConfig(realizer, "config");
        assertEquals(2, initializations[0]);

        assertTrue(registry.getConfigNames().contains("config"));
        registry.unregister("config");
        assertFalse(registry.getConfigNames().contains("config"));
    }

    @Test
    public void applyConfigRejectsUnknownName() {
        try {
            registry.applyConfig(new GenericNodeRealizer(), "unknown");
            fail();
        } catch (IllegalArgumentException expected) {
            // The message quotes the unknown name.
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"unknown\"", expected.getMessage());
        }
    }
}
