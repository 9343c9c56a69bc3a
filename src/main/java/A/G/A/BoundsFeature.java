/*
 * Gives read access to a bounding rectangle and a way to set insets on it.
 */
package A.G.A;

import A.geometry.Insets;
import java.awt.geom.Rectangle2D;

public interface BoundsFeature {
    Rectangle2D getBounds();

    void setInsets(Insets insets);
}
