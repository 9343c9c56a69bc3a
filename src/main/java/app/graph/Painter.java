/*
 * Base of painted items: abstract paint and hit tests, plus fill, line and text colours, a
 * selected flag and a style, all null or false until set.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * Something that paints itself with fill, line and text colours and can be hit tested.
 */
public abstract class Painter {
    /**
     * Static, so one flag is shared by all painters.
     */
    static boolean enabled;

    /**
     * Null until set; AbstractNodePainter passes a null colour on unchanged.
     */
    private Color fillColor;
    private Color lineColor;
    private Color textColor;
    /**
     * AbstractNodePainter reads this to choose darker colours.
     */
    private boolean selected;
    private ItemStyle style;

    public abstract void paint(Graphics2D gfx);

    public abstract boolean contains(double x, double y);

    public abstract boolean intersects(double x1, double y1, double x2, double y2, Point2D result);

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color color) {
        this.fillColor = color;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color color) {
        this.lineColor = color;
    }

    public Color getTextColor() {
        return textColor;
    }

    public void setTextColor(Color color) {
        this.textColor = color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ItemStyle getStyle() {
        return style;
    }

    public void setStyle(ItemStyle style) {
        this.style = style;
    }
}
