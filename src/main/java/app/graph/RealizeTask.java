/*
 * Runs a layout through LayoutTask and realizes its result. realize prepares an optional
 * extension, creates a blocking player and asks the executor for an animation, applying the layout
 * at once if there is none. onUpdate plays the animation when both exist, onComplete schedules a
 * FinishStep, and notifyListeners forwards the result before running doneListener.
 */
package app.graph;

import A.anim.Animation;

/**
 * Task that runs a layout for a {@link LayoutExecutor} and either plays
 * the resulting animation or applies the layout directly.
 */
class RealizeTask extends LayoutTask
{
    private final LayoutExecutor outer;
    /**
     * Volatile so that values written in realize are visible to other threads that read them.
     */
    private volatile A.anim.AnimationPlayer player;
    private final ResultListener listener;
    private volatile Animation animation;
    private final Runnable doneListener;

    RealizeTask(LayoutExecutor outer, GraphView view,
                           ViewGraph graph, A.layout.Layouter layouter,
                           boolean redraw, ResultListener listener,
                           Runnable doneListener)
    {
        super(outer, view, graph,
              layouter, redraw);
        this.outer = outer;
        this.listener = listener;
        this.doneListener = doneListener;
    }

    protected void realize(A.layout.LayoutContext ctx)
    {
        // The extension is looked up by class and skipped when absent.
        A.G.h.N layoutExec = (A.G.h.N) extensions
                .get(A.G.h.N.class);
        if (layoutExec != null) {
            layoutExec.prepare(graph);
        }

        player = outer.createPlayer();
        // Blocking mode makes play return only after the animation ends.
        player.setBlocking(true);
        animation = outer.createAnimation(
                view, graph,
                ctx.getLayout());

        if (animation != null) {
            // With eased options the animation is wrapped before the player ever plays it.
            if (outer.getOptions().isEased())
            {
                animation = A.anim.Animations.eased(animation);
            }
            player.addListener(view);
            // The view and the callback listen only when an animation exists.
            player.addListener(new PlayerCallback(this));
        }
        else
        {
            // Without an animation the layout is applied at once.
            outer.applyLayout(graph, ctx.getLayout());
        }
    }

    void onComplete()
    {
        super.onComplete();
        // The FinishStep is scheduled after the base completion has run.
        schedule(new FinishStep(this));
    }

    protected void onUpdate(A.layout.LayoutContext ctx)
    {
        if (player != null
                && animation != null)
        {
            player.play(animation);
        }
    }

    protected void notifyListeners()
    {
        super.notifyListeners();

        // The listener is told only when a result exists; doneListener runs regardless.
        if (result != null && listener != null) {
            listener.onResult(result);
        }

        if (doneListener != null) {
            doneListener.run();
        }
    }

    static A.anim.AnimationPlayer getPlayer(RealizeTask task)
    {
        return task.player;
    }

    /**
     * Returns the player it stored, so the call can be used as an expression.
     */
    static A.anim.AnimationPlayer setPlayer(RealizeTask task,
                                            A.anim.AnimationPlayer player)
    {
        task.player = player;
        return player;
    }
}
