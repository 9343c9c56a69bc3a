/*
 * Declares the single callback that an animation player drives frame by frame.
 */
package A.anim;

public interface Animation {
    /**
     * Shows the state at the given time, from 0 to 1.
     */
    void calcFrame(double time);
}
