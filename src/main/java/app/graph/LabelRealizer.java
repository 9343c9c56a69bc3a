/*
 * Empty interface for label realizers, declaring no methods.
 */
package app.graph;

public interface LabelRealizer {
}
