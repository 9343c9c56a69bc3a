/*
 * Empty interface for group realizers, declaring no methods.
 */
package app.graph;

public interface GroupRealizer {
}
