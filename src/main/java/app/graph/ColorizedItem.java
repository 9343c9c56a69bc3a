/*
 * Empty interface for coloured items, declaring no methods.
 */
package app.graph;

public interface ColorizedItem {
}
