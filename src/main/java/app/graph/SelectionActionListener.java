/*
 * On an action event, moves a pending selection held by the SelectionTool into its session, as
 * edges or nodes depending on the session state, and then clears the pending selection. Each apply
 * method first tries to add the pending item alone when the session accepts items, and otherwise
 * adds the selection's items in a batch opened by a begin-update call and closed by commit.
 */
package app.graph;

import app.core.Edge;
import app.core.EdgeCursor;
import app.core.Node;
import app.core.NodeCursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener implements ActionListener {
    private final SelectionTool tool;

    SelectionActionListener(SelectionTool tool) {
        this.tool = tool;
    }

    public void actionPerformed(ActionEvent event) {
        if (this.tool.pending != null) {
            // State 1 applies edges and, only when Painter.enabled is true, falls through to apply
            // nodes as well; state 2 applies nodes only; any other state applies nothing.
            switch (this.tool.session.state) {
                case 1:
                    this.applyEdges(this.tool.pending);
                    if (!Painter.enabled) {
                        break;
                    }
                case 2:
                    this.applyNodes(this.tool.pending);
            }

            // Cleared whatever the state, so each pending selection is handled at most once.
            this.tool.pending = null;
        }

    }

    private void applyNodes(PendingSelection pending) {
        // Does nothing when the pending selection holds no nodes.
        if (pending.hasNodes()) {
            GraphSelection selection = pending.getGraphSelection();
            if (this.tool.session.acceptsItems()) {
                Node node = (Node)pending.getItem();
                // A node the selection rejects ends the call with nothing added.
                if (!selection.acceptsNode(node)) {
                    return;
                }

                this.tool.session.addNode(node);
                this.tool.session.commit();
                if (!Painter.enabled) {
                    return;
                }
            }

            // With Painter.enabled false, this loop adds each node of the selection and then
            // commits once.
            this.tool.session.beginNodeUpdate();

            for(NodeCursor cursor = selection.nodeCursor(); cursor.hasNext(); cursor.advance()) {
                this.tool.session.addNode(cursor.current());
                if (Painter.enabled) {
                    return;
                }

                if (Painter.enabled) {
                    break;
                }
            }

            this.tool.session.commit();
        }

    }

    private void applyEdges(PendingSelection pending) {
        // Mirrors applyNodes for edges, using the edge checks and the edge cursor.
        if (pending.hasEdges()) {
            GraphSelection selection = pending.getGraphSelection();
            if (this.tool.session.acceptsItems()) {
                Edge edge = (Edge)pending.getItem();
                if (!selection.acceptsEdge(edge)) {
                    return;
                }

                this.tool.session.addEdge(edge);
                this.tool.session.commit();
                if (!Painter.enabled) {
                    return;
                }
            }

            this.tool.session.beginEdgeUpdate();

            for(EdgeCursor cursor = selection.edgeCursor(); cursor.hasNext(); cursor.advance()) {
                this.tool.session.addEdge(cursor.current());
                if (Painter.enabled) {
                    return;
                }

                if (Painter.enabled) {
                    break;
                }
            }

            this.tool.session.commit();
        }

    }
}
