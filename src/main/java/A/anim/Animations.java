/*
 * Wraps an animation so that it receives smoothstep-eased time.
 */
package A.anim;

public final class Animations {
    private Animations() {
    }

    /**
     * Passes an eased time to the animation: slow at the start and the end, still 1 at the end.
     */
    public static Animation eased(final Animation animation) {
        return new Animation() {
            public void calcFrame(double time) {
                // 3t*t - 2t*t*t: t 0.1 gives 0.028, t 0.5 gives 0.5, t 1 gives 1.
                animation.calcFrame(3 * time * time - 2 * time * time * time);
            }
        };
    }
}
