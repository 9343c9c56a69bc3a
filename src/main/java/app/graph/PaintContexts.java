/*
 * Holds the rendering-hint key by which painters find the view they paint for.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * The rendering hint under which a view tells the painters it calls that they paint for it.
 */
public final class PaintContexts {
    static final RenderingHints.Key KEY = new RenderingHints.Key(0) {
        public boolean isCompatibleValue(Object value) {
            return value instanceof PaintContext;
        }
    };

    private PaintContexts() {
    }

    public static PaintContext get(Graphics2D gfx) {
        // Null when no view has set the hint on this graphics, such as one never passed through
        // GraphView.paintComponent.
        return (PaintContext) gfx.getRenderingHint(KEY);
    }
}
