/*
 * Adapts a configuration map of handlers into a colorized, paintable and hit-testable item. The
 * constructor builds one template painter from the map and records which handler types it
 * supplies. Each paint, contains and intersects call wraps that template in a fresh StyledPainter
 * tagged with the item and its selection, and throws IllegalStateException when the matching
 * handler was not supplied. Color and style accessors act on the shared template, so a change
 * shows on every item drawn through this adapter.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortConfigurationAdapter
        implements ColorizedItem, PaintableItem, IntersectableItem
{
    private static final String TEMPORARY_KEY
            = "y.view.PortConfigurationAdapter.TEMPORARY";
    private static final String PORT_KEY
            = "y.view.PortConfigurationAdapter.PORT";
    /**
     * Shared base for every template painter, built once when the class loads.
     */
    private static final Painter defaultPainter = createDefaultPainter();

    private final Painter delegate;
    private final boolean hasContainsTest;
    private final boolean hasIntersectionTest;
    private final boolean hasPaintTest;
    private boolean selected;

    /**
     * Handler Class objects, loaded by name on first use and then reused.
     */
    static Class containsTestClass;
    static Class intersectionTestClass;
    static Class paintTestClass;
    static Class styleModelClass;

    /**
     * Construction mutates config: when it lacks a StyleModel, a DefaultStyleModel is put into it
     * before the flags below are computed.
     */
    public PortConfigurationAdapter(Map config) {
        this.delegate = createTemplatePainter(config);
        this.hasContainsTest = isMapped(containsTestClass == null ? (containsTestClass = loadClass("app.graph.ContainsTest")) : containsTestClass, config);
        this.hasIntersectionTest = isMapped(intersectionTestClass == null ? (intersectionTestClass = loadClass("app.graph.IntersectionTest")) : intersectionTestClass, config);
        // The paint flag keys on app.graph.NodePainter.
        this.hasPaintTest = isMapped(paintTestClass == null ? (paintTestClass = loadClass("app.graph.NodePainter")) : paintTestClass, config);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean containsPoint(GraphItem item, double x, double y) {
        if (this.hasContainsTest) {
            return this.getPainter(item).contains(x, y);
        } else {
            throw new IllegalStateException("No ContainsTest implementation");
        }
    }

    public void paint(GraphItem item, Graphics2D graphics) {
        if (this.hasPaintTest) {
            Painter painter = this.getPainter(item);
            // Overrides the selection set in wrapPainter: the painter draws as selected only when
            // this adapter is selected and the item is visible in graphics.
            painter.setSelected(this.isSelected() && GraphItem.isVisibleIn(item, graphics));
            painter.paint(graphics);
        } else {
            throw new IllegalStateException("No Painter implementation.");
        }
    }

    public boolean intersects(GraphItem item, double x1, double y1, double x2, double y2, Point2D result) {
        if (this.hasIntersectionTest) {
            return this.getPainter(item).intersects(x1, y1, x2, y2, result);
        } else {
            throw new IllegalStateException("No IntersectionTest implementation.");
        }
    }

    public Color getFillColor() {
        return this.delegate.getFillColor();
    }

    public void setFillColor(Color color) {
        this.delegate.setFillColor(color);
    }

    public Color getLineColor() {
        return this.delegate.getLineColor();
    }

    public void setTextColor(Color color) {
        this.delegate.setTextColor(color);
    }

    public Color getTextColor() {
        return this.delegate.getTextColor();
    }

    public void setLineColor(Color color) {
        this.delegate.setLineColor(color);
    }

    public ItemStyle getStyle() {
        return this.delegate.getStyle();
    }

    public void setStyle(ItemStyle style) {
        this.delegate.setStyle(style);
    }

    /**
     * Selected when the item is highlighted, or when this adapter is selected and the item is
     * focused; for example, item not highlighted, adapter selected and item focused gives true.
     */
    protected Painter wrapPainter(Painter template, GraphItem item) {
        StyledPainter painter = new StyledPainter(template);
        painter.put("y.view.PortConfigurationAdapter.PORT", item);
        painter.setSelected(GraphItem.isHighlighted(item));
        painter.setSelected(painter.isSelected() || this.isSelected() && item.isFocused());
        return painter;
    }

    private Painter getPainter(GraphItem item) {
        return this.wrapPainter(this.delegate, item);
    }

    /**
     * Zero offset and null fill, text and line colors.
     */
    private static Painter createDefaultPainter() {
        StyledPainter painter = new StyledPainter();
        painter.setOffset(0.0D, 0.0D);
        painter.setFillColor((Color) null);
        painter.setTextColor((Color) null);
        painter.setLineColor((Color) null);

        while (painter.count() > 0) {
            painter.add(painter.get(0));
        }

        return painter;
    }

    private static Painter createTemplatePainter(Map config) {
        // Fall back to a default style model when none is configured
        if (!isMapped(styleModelClass == null ? (styleModelClass = loadClass("app.graph.StyleModel")) : styleModelClass, config)) {
            config.put(styleModelClass == null ? (styleModelClass = loadClass("app.graph.StyleModel")) : styleModelClass, new DefaultStyleModel());
        }

        // Starts from a copy of the shared default painter, then applies config under the
        // temporary key.
        StyledPainter painter = new StyledPainter(defaultPainter);
        RealizerConfigRegistry.configure(painter, "y.view.PortConfigurationAdapter.TEMPORARY", config);
        return painter;
    }

    /**
     * True only if config maps type to an instance of that type; a missing key or a null value
     * gives false.
     */
    private static boolean isMapped(Class type, Map config) {
        return type.isInstance(config.get(type));
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
     * block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
