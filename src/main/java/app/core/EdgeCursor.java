/*
 * Forward cursor over app.core edges: check, read current, advance.
 */
package app.core;

/**
 * hasNext() is true while current() has an element.
 */
public interface EdgeCursor {
    boolean hasNext();

    void advance();

    Edge current();
}
