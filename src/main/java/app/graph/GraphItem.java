/*
 * Base for view items, keeping focus and highlight flags and offering static queries on them.
 */
package app.graph;

import java.awt.Graphics2D;

/**
 * A node or edge as an item of the view, which may be focused or highlighted.
 */
public abstract class GraphItem {
    private boolean focused;
    private boolean highlighted;

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public static boolean isHighlighted(GraphItem item) {
        return item.highlighted;
    }

    /**
     * True when the graphics paints for a view.
     */
    public static boolean isVisibleIn(GraphItem item, Graphics2D gfx) {
        return PaintContexts.get(gfx) != null;
    }
}
