/*
 * Tracks one value being edited and an active flag, and registers a listener for the view's
 * selection property.
 */
package app.graph;

/**
 * Edits a value of a view. A new selection on the view ends editing.
 */
public class GraphEditor {
    Object pendingValue;
    private boolean editingActive;

    public GraphEditor(GraphView view) {
        view.addPropertyChangeListener("selection", new EditorPropertyListener(this));
    }

    public void startEditing(Object value) {
        pendingValue = value;
        editingActive = true;
    }

    public boolean isEditingActive() {
        return editingActive;
    }

    /**
     * Clears only the flag; pendingValue keeps the last value.
     */
    public void cancelEditing() {
        editingActive = false;
    }
}
