/*
 * Empty interface; DefaultPainter implements it.
 */
package A.base;

public interface Strategy {
}
