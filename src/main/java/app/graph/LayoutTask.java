/*
 * Fixes the order of a layout run and leaves realizing and update handling to subclasses.
 */
package app.graph;

import java.util.Map;
import javax.swing.SwingUtilities;

/**
 * Runs a layouter on a graph, then realizes its layout. Listeners hear of it on the Swing event
 * thread.
 */
abstract class LayoutTask {
    final GraphView view;
    final ViewGraph graph;
    final Map extensions;
    Object result;
    private final A.layout.Layouter layouter;
    private final boolean redraw;

    LayoutTask(LayoutExecutor outer, GraphView view, ViewGraph graph, A.layout.Layouter layouter, boolean redraw) {
        this.view = view;
        this.graph = graph;
        this.extensions = outer.getExtensions();
        this.layouter = layouter;
        this.redraw = redraw;
    }

    /**
     * The layouter fills a fresh context, its map becomes result, realize applies it, onUpdate
     * follows, and onComplete may ask the graph to update. A throw from any step skips the later
     * ones.
     */
    public void run() {
        A.layout.LayoutContext ctx = new A.layout.LayoutContext(graph);
        layouter.doLayout(ctx);
        result = ctx.getLayout();
        realize(ctx);
        onUpdate(ctx);
        onComplete();
    }

    protected abstract void realize(A.layout.LayoutContext ctx);

    protected abstract void onUpdate(A.layout.LayoutContext ctx);

    void onComplete() {
        if (redraw) {
            graph.update();
        }
    }

    /**
     * invokeLater queues the step on the Swing event thread and returns at once.
     */
    void schedule(Runnable step) {
        SwingUtilities.invokeLater(step);
    }

    protected void notifyListeners() {
    }
}
