/*
 * Empty interface for node label models, declaring no methods.
 */
package app.graph;

public interface NodeLabelModel {
}
