/*
 * Pluggable point test that GenericNodeRealizer.contains delegates to.
 */
package app.graph;

/**
 * Tells whether a point lies in a node realizer.
 */
public interface ContainsTest {
    boolean contains(NodeRealizer context, double x, double y);
}
