/*
 * Listens for animation events and acts only on the final one, setting the task's player to null
 * through RealizeTask's static setter; unfinished steps change nothing.
 */
package app.graph;

/**
 * Clears the task's player once its animation has finished.
 */
class PlayerCallback implements A.anim.AnimationListener {
    private final RealizeTask task;

    PlayerCallback(RealizeTask task) {
        this.task = task;
    }

    public void animationPerformed(boolean finished) {
        if (finished) {
            RealizeTask.setPlayer(task, null);
        }
    }
}
