/*
 * Adds a string-keyed value map and an ordered label list, both empty at first, to
 * GenericNodeRealizer. The copy constructor takes colours, style and selection from any Painter,
 * but frame and configuration only from a GenericNodeRealizer; the configuration is shared by
 * reference, so changes to that object show in both.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A realizer with keyed values, so a handler can tell which item it serves, and a list of labels.
 */
public class StyledPainter extends GenericNodeRealizer {
    private final Map values = new HashMap();
    private final List labels = new ArrayList();

    public StyledPainter() {
    }

    /**
     * Copies colours, style and selection, and frame and configuration from a realizer.
     */
    public StyledPainter(Painter template) {
        setFillColor(template.getFillColor());
        setLineColor(template.getLineColor());
        setTextColor(template.getTextColor());
        setStyle(template.getStyle());
        setSelected(template.isSelected());
        // Any other Painter leaves this realizer's own frame and configuration in place.
        if (template instanceof GenericNodeRealizer) {
            GenericNodeRealizer realizer = (GenericNodeRealizer) template;
            setFrame(realizer.x, realizer.y, realizer.width, realizer.height);
            configuration = realizer.configuration;
        }
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * HashMap gives null both for a missing key and for a key stored with null.
     */
    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Moves the top-left corner and keeps the size; a 40x20 frame at (5,5) becomes (x, y, 40, 20).
     */
    public void setOffset(double x, double y) {
        setFrame(x, y, width, height);
    }

    public int count() {
        return labels.size();
    }

    /**
     * Reads the label list, unlike get(String); an index outside 0 to count()-1 throws
     * IndexOutOfBoundsException.
     */
    public Object get(int index) {
        return labels.get(index);
    }

    public void add(Object label) {
        labels.add(label);
    }
}
