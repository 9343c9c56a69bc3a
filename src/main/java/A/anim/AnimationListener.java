/*
 * Callback told after each animation frame, with true on the last.
 */
package A.anim;

public interface AnimationListener {
    void animationPerformed(boolean finished);
}
