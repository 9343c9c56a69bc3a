/*
 * Runs a layouter against a view's graph through a realize task. It supplies the pieces that move
 * nodes to the layout's frames: an animation player, an animation that interpolates from the
 * current frames, and an immediate apply. The options decide whether an animation is built, and
 * the extensions map is handed to every task this executor starts.
 */
package app.graph;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Runs a layouter on a view's graph and moves the nodes to their new frames, animated or at once.
 */
public class LayoutExecutor {
    private final LayoutOptions options = new LayoutOptions();
    private final Map extensions = new HashMap();

    public LayoutOptions getOptions() {
        return options;
    }

    /**
     * Shared by the tasks of this executor, keyed by class.
     */
    public Map getExtensions() {
        return extensions;
    }

    public void doLayout(GraphView view, A.layout.Layouter layouter, ResultListener listener, Runnable done) {
        // The task runs on the calling thread, so this method returns only after the task's run
        // returns.
        new RealizeTask(this, view, view.getGraph(), layouter, true, listener, done).run();
    }

    protected A.anim.AnimationPlayer createPlayer() {
        return new A.anim.AnimationPlayer();
    }

    /**
     * Null unless animated; else an animation that moves each node from its frame to its target.
     */
    protected A.anim.Animation createAnimation(GraphView view, final ViewGraph graph, final Map layout) {
        if (!options.isAnimated()) {
            return null;
        }
        // Start frames are captured once, before any frame. Because getBounds returns a new
        // rectangle, later setFrame calls leave them unchanged. Only nodes in the layout map are
        // captured and moved.
        final Map start = new HashMap();
        for (Iterator i = layout.keySet().iterator(); i.hasNext();) {
            A.base.Node node = (A.base.Node) i.next();
            start.put(node, graph.getNodeRealizer(node).getBounds());
        }
        return new A.anim.Animation() {
            // For a moving from x 20 to 120, time 0.5 gives 20*0.5 + 120*0.5 = 70.
            public void calcFrame(double time) {
                for (Iterator i = layout.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    Rectangle2D from = (Rectangle2D) start.get(entry.getKey());
                    Rectangle2D to = (Rectangle2D) entry.getValue();
                    // from * (1 - time) + to * time ends exactly on the target at time 1
                    graph.getNodeRealizer((A.base.Node) entry.getKey()).setFrame(
                            from.getX() * (1 - time) + to.getX() * time,
                            from.getY() * (1 - time) + to.getY() * time,
                            from.getWidth() * (1 - time) + to.getWidth() * time,
                            from.getHeight() * (1 - time) + to.getHeight() * time);
                }
            }
        };
    }

    /**
     * Sets every node in the map straight to its target frame; nodes absent from the map keep
     * theirs, and nothing is repainted here.
     */
    protected void applyLayout(ViewGraph graph, Map layout) {
        for (Iterator i = layout.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Rectangle2D to = (Rectangle2D) entry.getValue();
            graph.getNodeRealizer((A.base.Node) entry.getKey()).setFrame(to.getX(), to.getY(), to.getWidth(), to.getHeight());
        }
    }
}
