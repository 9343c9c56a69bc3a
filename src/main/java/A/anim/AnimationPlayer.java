/*
 * Drives an Animation through evenly spaced times and notifies every registered listener after
 * each frame. The blocking flag decides whether this happens on the caller's thread or on a fresh
 * one.
 */
package A.anim;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays an animation in a fixed number of frames over a fixed short time, telling each listener
 * after each frame.
 */
public class AnimationPlayer {
    /**
     * Ten frames over 300 ms give times 0.1, 0.2 up to 1.0, with a 30 ms sleep between frames:
     * nine sleeps in all, none after the last.
     */
    private static final int FRAMES = 10;
    private static final long DURATION = 300;

    private final List listeners = new ArrayList();
    /**
     * False by default, so play returns at once and the frames run on a new thread.
     */
    private boolean blocking;

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Blocking plays on the calling thread, otherwise on a new thread.
     */
    public void play(final Animation animation) {
        if (blocking) {
            playFrames(animation);
        } else {
            new Thread() {
                public void run() {
                    playFrames(animation);
                }
            }.start();
        }
    }

    private void playFrames(Animation animation) {
        // Counting starts at 1, so calcFrame never sees time 0; the first call already moves a
        // tenth of the way.
        for (int frame = 1; frame <= FRAMES; frame++) {
            animation.calcFrame((double) frame / FRAMES);
            for (int i = 0; i < listeners.size(); i++) {
                ((AnimationListener) listeners.get(i)).animationPerformed(frame == FRAMES);
            }
            if (frame < FRAMES) {
                try {
                    Thread.sleep(DURATION / FRAMES);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes on; with the flag set, later sleeps
                    // throw at once, so the remaining frames run without pause.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
