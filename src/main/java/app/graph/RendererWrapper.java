/*
 * Lightweight Swing component whose invalidate override does nothing, so neither this component
 * nor its parents get marked invalid.
 */
package app.graph;

import javax.swing.JComponent;

/**
 * Holds a renderer component on the canvas while a painter paints it. Attaching it asks for no
 * layout.
 */
class RendererWrapper extends JComponent {
    RendererWrapper(AbstractNodePainter painter) {
    }

    public void invalidate() {
    }
}
