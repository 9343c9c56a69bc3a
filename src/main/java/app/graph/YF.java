package app.graph;

/**
 * Initializes a realizer when a configuration is applied to it.
 */
public interface YF {
    void initialize(GenericNodeRealizer realizer);
}
