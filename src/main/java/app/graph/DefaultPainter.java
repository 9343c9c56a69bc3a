/*
 * Empty class implementing Strategy, with no behaviour of its own.
 */
package app.graph;

public class DefaultPainter implements A.base.Strategy {
}
