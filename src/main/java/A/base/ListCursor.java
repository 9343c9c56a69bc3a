/*
 * Index cursor that serves both node walks and edge walks over one list.
 */
package A.base;

import java.util.List;

/**
 * Walks a list of nodes or edges from its first element; ok() is false past the last one.
 */
class ListCursor implements NodeCursor, EdgeCursor {
    /**
     * The list is held, not copied, so later additions show; on the ArrayLists used here, reading
     * past the end throws IndexOutOfBoundsException.
     */
    private final List list;
    private int index;

    ListCursor(List list) {
        this.list = list;
    }

    public boolean ok() {
        return index < list.size();
    }

    public Node node() {
        return (Node) list.get(index);
    }

    public Edge edge() {
        return (Edge) list.get(index);
    }

    public void next() {
        index++;
    }
}
