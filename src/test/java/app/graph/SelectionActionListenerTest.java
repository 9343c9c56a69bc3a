/*
 * Tests SelectionActionListener through SelectionTool: a pending selection goes to a tool whose
 * timer fires on the Swing event thread, and the helper polls until the tool clears its pending
 * field. Commits are counted through the view's "selection" property change events. The tests
 * cover committing a single item only when the selection holds it, node and edge states, ignoring
 * other states, and how GraphEditor reacts to a new selection.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import A.base.Edge;
import A.base.Node;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class SelectionActionListenerTest {
    private final ViewGraph graph = new ViewGraph();
    private final GraphView view = new GraphView(graph);
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    private final Edge edge = graph.createEdge(a, b);
    private final GraphSelection selection = new GraphSelection(new ArrayList(List.of(a, b)), new ArrayList(List.of(edge)));
    private final List commits = new ArrayList();

    {
        // Every change of the view's selection adds the new value, so commits counts the
        // selections applied.
        view.addPropertyChangeListener("selection", event -> commits.add(event.getNewValue()));
    }

    private void select(int state, boolean acceptsItems, Object item) throws Exception {
        select(new SelectionSession(view, state, acceptsItems), selection, item);
    }

    private void select(SelectionSession session, GraphSelection pending, Object item) throws Exception {
        SelectionTool tool = new SelectionTool(session);
        tool.select(new PendingSelection(pending, item));
        // Sleeping and then flushing the event queue lets the 100 ms timer fire; the loop ends
        // once the listener has cleared pending.
        do {
            Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> { });
        } while (tool.pending != null);
    }

    @Test
    public void singleItemIsCommittedOnlyWhenTheSelectionHoldsIt() throws Exception {
        // In state 2 with items accepted, b is in the selection, so b alone is committed.
        select(2, true, b);
        assertEquals(1, commits.size());
        assertTrue(view.getSelection().acceptsNode(b));
        assertFalse(view.getSelection().acceptsNode(a));
        // A new node outside the selection causes no commit.
        select(2, true, graph.createNode());
        assertEquals(1, commits.size());
    }

    @Test
    public void stateTwoCommitsNodesAndStateOneEdges() throws Exception {
        // The same session is reused for the next two selects.
        SelectionSession nodes = new SelectionSession(view, 2, false);
        select(nodes, selection, null);
        assertEquals(1, commits.size());
        assertTrue(view.getSelection().acceptsNode(a) && view.getSelection().acceptsNode(b));
        assertFalse(view.getSelection().acceptsEdge(edge));
        // A whole-selection commit replaces the node list, so a drops out even with the session
        // reused.
        select(nodes, new GraphSelection(List.of(b), List.of()), null);
        assertFalse(view.getSelection().acceptsNode(a));
        // State 1 commits the edges; a is not in the new selection.
        select(1, false, null);
        assertEquals(3, commits.size());
        assertTrue(view.getSelection().acceptsEdge(edge));
        assertFalse(view.getSelection().acceptsNode(a));
    }

    @Test
    public void otherStatesChangeNothing() throws Exception {
        // State 3 is neither node nor edge state, so nothing is committed.
        select(3, false, null);
        assertEquals(0, commits.size());
    }

    @Test
    public void newSelectionRestoresPendingValueOnceAndEndsEditing() {
        GraphEditor editor = new GraphEditor(view);
        GraphSelection first = view.getSelection();
        GraphSelection second = new GraphSelection(new ArrayList(), new ArrayList());
        // Editing a starts while the first selection is current.
        editor.startEditing(a);
        // Replacing the selection puts a back into the earlier selection and ends editing.
        view.setSelection(second);
        assertTrue(first.acceptsNode(a));
        assertFalse(editor.isEditingActive());
        // After editing null another change puts nothing into second, and editing stays off.
        editor.startEditing(null);
        view.setSelection(selection);
        assertFalse(second.acceptsNode(a));
        assertFalse(editor.isEditingActive());
    }
}
