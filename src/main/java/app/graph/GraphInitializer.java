/*
 * Declares one callback that receives the graph to initialize.
 */
package app.graph;

/**
 * Runs when a layout profile is applied to a graph.
 */
public interface GraphInitializer {
    void initialize(Graph graph);
}
