/*
 * Forward cursor over nodes: test ok, read node, then step.
 */
package A.base;

public interface NodeCursor {
    boolean ok();

    Node node();

    void next();
}
