/*
 * Forward cursor over app.core nodes: check, read current, advance.
 */
package app.core;

/**
 * hasNext() is true while current() has an element.
 */
public interface NodeCursor {
    boolean hasNext();

    void advance();

    Node current();
}
