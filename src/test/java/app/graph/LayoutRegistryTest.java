/*
 * Tests the LayoutRegistry from Graph.getRegistry: registering a handler map under a name, looking
 * up handlers by type, applying a profile to a graph only once, unregistering, and rejecting
 * unknown names or maps that lack required handlers.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class LayoutRegistryTest {
    private final LayoutRegistry registry = Graph.getRegistry();
    private final int[] updates = {0};
    private final int[] initializations = {0};

    @Test
    public void registeredProfileIsAppliedOnce() {
        // The map starts from the default handlers, and the test then adds its own initializer and
        // edge style.
        Map handlers = registry.createDefaultHandlers();
        GraphInitializer initializer = new GraphInitializer() {
            public void initialize(Graph graph) {
                // Initialization must happen before the graph's update, so the update count is
                // still zero here.
                assertEquals(0, updates[0]);
                initializations[0]++;
            }
        };
        EdgeStyle style = new EdgeStyle() {
        };
        handlers.put(GraphInitializer.class, initializer);
        handlers.put(EdgeStyle.class, style);
        registry.register("profile", handlers);
        assertSame(initializer, registry.get("profile", GraphInitializer.class));
        assertSame(style, registry.get("profile", EdgeStyle.class));
        // BendHandler was never put by the test, so it comes from the defaults as a
        // DefaultBendHandler.
        assertTrue(registry.get("profile", BendHandler.class) instanceof DefaultBendHandler);
        // A type with no entry, a type that is no handler at all, or an unknown profile name all
        // give null rather than an error.
        assertNull(registry.get("profile", NodeStyle.class));
        assertNull(registry.get("profile", String.class));
        assertNull(registry.get("unknown", EdgeStyle.class));

        // update is overridden to count calls instead of repainting.
        ViewGraph graph = new ViewGraph() {
            public void update() {
                updates[0]++;
            }
        };
        // Applying the same profile twice initializes and updates only once, so a repeat apply
        // does nothing.
        registry.apply(graph, "profile");
        registry.apply(graph, "profile");
        // Graph.getLayout records the name of the profile applied.
        assertEquals("profile", Graph.getLayout(graph).name);
        assertEquals(1, initializations[0]);
        assertEquals(1, updates[0]);

        assertTrue(registry.getNames().contains("profile"));
        // Unregistering drops the name from getNames.
        registry.unregister("profile");
        assertFalse(registry.getNames().contains("profile"));
    }

    @Test
    public void applyRejectsUnknownName() {
        try {
            // Unlike get, apply rejects an unknown name with IllegalArgumentException.
            registry.apply(new ViewGraph(), "unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void registerNeedsPathCalculatorThenBendHandler() {
        Map handlers = new HashMap();
        // An empty map fails on PathCalculator first; adding one moves the failure to BendHandler,
        // which shows the order of the checks.
        assertRejected(handlers, "Need PathCalculator instance!");
        handlers.put(PathCalculator.class, new DefaultPathCalculator());
        assertRejected(handlers, "Need BendHandler instance!");
    }

    private void assertRejected(Map handlers, String message) {
        try {
            registry.register("rejected", handlers);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(message, expected.getMessage());
        }
        // A rejected map leaves no entry under its name.
        assertFalse(registry.getNames().contains("rejected"));
    }
}
