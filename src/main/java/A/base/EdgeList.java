/*
 * ArrayList of edges that starts with one edge and hands out a cursor.
 */
package A.base;

import java.util.ArrayList;

public class EdgeList extends ArrayList {
    public EdgeList(Edge first) {
        add(first);
    }

    public EdgeCursor edges() {
        return new ListCursor(this);
    }
}
