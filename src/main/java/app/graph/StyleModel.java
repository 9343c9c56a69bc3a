/*
 * Declares an interface with no members; it carries no methods.
 */
package app.graph;

public interface StyleModel {
}
