/*
 * Empty interface for nodes, implemented by A.base.Node.
 */
package app.core;

public interface Node {
}
