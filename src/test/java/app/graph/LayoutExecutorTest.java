/*
 * Tests LayoutExecutor on a two-node ViewGraph whose view records every animation callback. layout
 * gives a a known frame, runs a layout that places both nodes, and waits on a latch for the
 * completion callback. It then checks that the realizers hold the new frames and that the result
 * listener got the node-to-frame map before "done". The tests vary animation, easing and an
 * extension hook.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import A.base.Node;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class LayoutExecutorTest {
    private final ViewGraph graph = new ViewGraph();
    private final List heard = new ArrayList();
    private final GraphView view = new GraphView(graph) {
        public void animationPerformed(boolean finished) {
            heard.add(Boolean.valueOf(finished));
        }
    };
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    /**
     * Fractional coordinates make the exact equality checks show the frames are applied without
     * rounding.
     */
    private final Rectangle2D frameOfA = new Rectangle2D.Double(0.1, 50.3, 40, 20);
    private final Rectangle2D frameOfB = new Rectangle2D.Double(100.7, 0.3, 10, 60);
    private final LayoutExecutor executor = new LayoutExecutor();

    private void layout() throws Exception {
        // Start frame for a that the extension test expects to see unchanged inside prepare.
        graph.getNodeRealizer(a).setFrame(10, 10, 30, 30);
        final List calls = new ArrayList();
        final CountDownLatch done = new CountDownLatch(1);
        // The three callbacks, in order: the layouter fills the layout map, the listener receives
        // the result, and the last runs when everything is done.
        executor.doLayout(view, ctx -> {
            ctx.getLayout().put(a, frameOfA);
            ctx.getLayout().put(b, frameOfB);
        }, result -> calls.add(result), () -> {
            calls.add("done");
            done.countDown();
        });
        // The wait caps the test at five seconds if completion never comes; the checks run only
        // after it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(frameOfA, graph.getNodeRealizer(a).getBounds());
        assertEquals(frameOfB, graph.getNodeRealizer(b).getBounds());
        // calls holds exactly the result then "done", so the listener is called before the
        // completion callback.
        assertEquals(frameOfB, ((Map) calls.get(0)).get(b));
        assertEquals("done", calls.get(1));
    }

    @Test
    public void animatedLayoutEndsOnTheNewFrames() throws Exception {
        layout();
        // An animated run reports more than one step, and its last report is true.
        assertTrue(heard.size() > 1);
        assertEquals(Boolean.TRUE, heard.get(heard.size() - 1));
        // A second run with easing on must still end on the exact frames.
        executor.getOptions().setEased(true);
        layout();
    }

    @Test
    public void layoutIsAppliedAtOnceWhenNotAnimated() throws Exception {
        // Without animation the frames are set at once, and the view hears no animation callbacks.
        executor.getOptions().setAnimated(false);
        layout();
        assertEquals(0, heard.size());
    }

    @Test
    public void extensionIsPreparedBeforeTheLayoutIsRealized() throws Exception {
        final List prepared = new ArrayList();
        // The extension is keyed by its class; prepare records the target graph and a's bounds at
        // that moment.
        executor.getExtensions().put(A.G.h.N.class, new A.G.h.N() {
            public void prepare(ViewGraph target) {
                prepared.add(target);
                prepared.add(target.getNodeRealizer(a).getBounds());
            }
        });
        layout();
        // a still at (10,10,30,30) shows prepare runs before the layout frames are applied.
        assertEquals(List.of(graph, new Rectangle2D.Double(10, 10, 30, 30)), prepared);
    }
}
