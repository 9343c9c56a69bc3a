/*
 * ArrayList of nodes that starts with one node and hands out a cursor.
 */
package A.base;

import java.util.ArrayList;

public class NodeList extends ArrayList {
    public NodeList(Node first) {
        add(first);
    }

    public NodeCursor nodes() {
        return new ListCursor(this);
    }
}
