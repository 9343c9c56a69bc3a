/*
 * Runnable that, when run, tells a realize task to notify its listeners.
 */
package app.graph;

class FinishStep implements Runnable {
    private final RealizeTask task;

    FinishStep(RealizeTask task) {
        this.task = task;
    }

    public void run() {
        task.notifyListeners();
    }
}
