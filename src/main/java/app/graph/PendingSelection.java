/*
 * Pairs a selection with the item it was made for and answers, by asking the selection for a fresh
 * node or edge cursor, whether it holds any nodes or edges.
 */
package app.graph;

/**
 * A selection waiting to be applied, and the item it was made for.
 */
public class PendingSelection {
    private final GraphSelection selection;
    private final Object item;

    public PendingSelection(GraphSelection selection, Object item) {
        this.selection = selection;
        this.item = item;
    }

    /**
     * The selection is stored unchecked, so both queries throw NullPointerException when it is
     * null.
     */
    public boolean hasNodes() {
        return selection.nodeCursor().hasNext();
    }

    public boolean hasEdges() {
        return selection.edgeCursor().hasNext();
    }

    public GraphSelection getGraphSelection() {
        return selection;
    }

    public Object getItem() {
        return item;
    }
}
