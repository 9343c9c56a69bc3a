/*
 * Supplies the component that draws one node's value.
 */
package app.graph;

import java.awt.Component;

public interface NodeCellRenderer {
    Component getNodeCellRendererComponent(GraphView view, NodeRealizer context, Object value, boolean selected);
}
