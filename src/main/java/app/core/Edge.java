/*
 * Empty interface for edges, implemented by A.base.Edge.
 */
package app.core;

public interface Edge {
}
