/*
 * Maps each child node to its group node in one HashMap.
 */
package A.G.A;

import A.base.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * Knows the group each node sits in. A node without a parent is top-level.
 */
public class HierarchyManager {
    /**
     * Keys are children; getParentNode returns null for a node never set, and setting a child
     * again replaces its parent.
     */
    private final Map parents = new HashMap();

    public Node getParentNode(Node node) {
        return (Node) parents.get(node);
    }

    public void setParentNode(Node child, Node parent) {
        parents.put(child, parent);
    }
}
