/*
 * Two flags for a layout run: animated, on by default, and eased, off by default.
 */
package app.graph;

public class LayoutOptions {
    private boolean animated = true;
    private boolean eased;

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isEased() {
        return eased;
    }

    public void setEased(boolean eased) {
        this.eased = eased;
    }
}
