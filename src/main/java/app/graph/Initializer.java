/*
 * Declares one callback that receives the generic realizer being configured.
 */
package app.graph;

/**
 * Initializes a realizer when a configuration is applied to it.
 */
public interface Initializer {
    void initialize(GenericNodeRealizer realizer);
}
