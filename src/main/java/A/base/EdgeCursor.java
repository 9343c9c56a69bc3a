/*
 * Forward cursor over edges: test ok, read edge, then step with next.
 */
package A.base;

public interface EdgeCursor {
    boolean ok();

    Edge edge();

    void next();
}
