/*
 * Declares one hook that receives a ViewGraph to prepare.
 */
package A.G.h;

import app.graph.ViewGraph;

/**
 * Prepares a graph before a layout is realized on it.
 */
public interface N {
    void prepare(ViewGraph graph);
}
