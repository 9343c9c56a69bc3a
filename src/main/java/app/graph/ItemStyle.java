/*
 * Empty interface for item styles, declaring no methods.
 */
package app.graph;

public interface ItemStyle {
}
