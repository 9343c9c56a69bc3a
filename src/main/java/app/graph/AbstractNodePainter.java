/*
 * Gives node painters one entry point that always paints undashed, plus colour lookups that darken
 * the realizer's colours when it is selected.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Base of node painters: colours come from the realizer, darker when selected.
 */
public abstract class AbstractNodePainter {
    public void paint(NodeRealizer context, Graphics2D gfx) {
        paintNode(context, gfx, false);
    }

    protected abstract void paintNode(NodeRealizer context, Graphics2D gfx, boolean dashed);

    /**
     * Reads only the realizer's selected flag; the graphics is not consulted.
     */
    protected boolean useSelectionStyle(NodeRealizer context, Graphics2D gfx) {
        return context.isSelected();
    }

    protected Color getFillColor(NodeRealizer context, boolean selected) {
        return darker(context.getFillColor(), selected);
    }

    protected Color getLineColor(NodeRealizer context, boolean selected) {
        return darker(context.getLineColor(), selected);
    }

    /**
     * A null colour stays null; otherwise Color.darker scales each RGB part by 0.7.
     */
    private static Color darker(Color color, boolean selected) {
        return color != null && selected ? color.darker() : color;
    }
}
