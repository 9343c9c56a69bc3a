/*
 * Keeps a node's frame as four doubles, its paint layer and its node, and serves as its own
 * BoundsFeature.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

/**
 * Realizer of a node: its frame and its painting layer. A new one is 30 by 30 at 0, 0.
 */
public abstract class NodeRealizer extends Painter implements A.G.A.BoundsFeature {
    double x;
    double y;
    double width = 30;
    double height = 30;
    /**
     * Null for a realizer that serves no node, such as a port's.
     */
    A.base.Node node;
    /**
     * GraphView paints higher layers earlier, so they sit behind lower ones; as a byte the layer
     * runs from -128 to 127.
     */
    byte layer;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Stores the values as given and neither repaints nor invalidates; repainting is left to the
     * caller or the view.
     */
    public void setFrame(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns a new rectangle on each call, so a holder keeps a snapshot.
     */
    public Rectangle2D getBounds() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    public A.base.Node getNode() {
        return node;
    }

    public void setLayer(byte layer) {
        this.layer = layer;
    }

    public A.G.A.BoundsFeature getBoundsFeature() {
        return this;
    }

    /**
     * Grows the frame by the insets on each side.
     */
    public void setInsets(A.geometry.Insets insets) {
        // Insets of 5 on every side turn 20,20,60,40 into 15,15,70,50.
        setFrame(x - insets.left, y - insets.top, width + insets.left + insets.right,
                height + insets.top + insets.bottom);
    }
}
