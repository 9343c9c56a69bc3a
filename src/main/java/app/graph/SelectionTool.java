/*
 * Stores the latest pending selection and restarts a single-shot 100 ms Swing timer, so rapid
 * calls collapse into one firing that sees only the last value.
 */
package app.graph;

import javax.swing.Timer;

/**
 * Applies a pending selection to its session shortly after it is given.
 */
public class SelectionTool {
    PendingSelection pending;
    final SelectionSession session;
    private final Timer timer = new Timer(100, new SelectionActionListener(this));

    public SelectionTool(SelectionSession session) {
        this.session = session;
        // Without this the timer would fire again every 100 ms.
        timer.setRepeats(false);
    }

    public void select(PendingSelection pending) {
        this.pending = pending;
        timer.restart();
    }
}
