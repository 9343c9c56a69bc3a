/*
 * Strategy interface that paints a node realizer onto a Graphics2D.
 */
package app.graph;

import java.awt.Graphics2D;

/**
 * Paints a node realizer.
 */
public interface NodePainter {
    void paint(NodeRealizer context, Graphics2D gfx);
}
