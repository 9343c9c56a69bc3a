/*
 * Empty interface for bend realizers, declaring no methods.
 */
package app.graph;

public interface BendRealizer {
}
