/*
 * Pluggable segment test that GenericNodeRealizer.intersects delegates to, filling result.
 */
package app.graph;

import java.awt.geom.Point2D;

/**
 * Tells whether a line from x1, y1 to x2, y2 meets a node realizer, and where in result.
 */
public interface IntersectionTest {
    boolean intersects(NodeRealizer context, double x1, double y1, double x2, double y2, Point2D result);
}
