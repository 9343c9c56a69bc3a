/*
 * Holds an edge's paint layer in a package field that GraphView reads directly.
 */
package app.graph;

/**
 * Realizer of an edge. Its layer orders painting.
 */
public class EdgeRealizer {
    byte layer;

    public void setLayer(byte layer) {
        this.layer = layer;
    }
}
