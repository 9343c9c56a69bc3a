/*
 * Empty interface for decoration realizers, declaring no methods.
 */
package app.graph;

public interface DecorationRealizer {
}
