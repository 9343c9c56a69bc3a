/*
 * On a property change of the editor, writes its held pending value back into an old
 * GraphSelection value and clears it, then cancels editing if editing is active.
 */
package app.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditorPropertyListener implements PropertyChangeListener {
    private final GraphEditor editor;

    EditorPropertyListener(GraphEditor editor) {
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (this.editor.pendingValue != null && event.getOldValue() instanceof GraphSelection) {
            ((GraphSelection)event.getOldValue()).restore(this.editor.pendingValue);
            // Cleared so that the held value is restored at most once.
            this.editor.pendingValue = null;
        }

        if (this.editor.isEditingActive()) {
            this.editor.cancelEditing();
        }

    }
}
