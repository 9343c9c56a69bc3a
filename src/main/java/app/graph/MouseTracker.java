/*
 * Keeps whichever mouse or mouse-motion event arrived last in lastEvent, each callback overwriting
 * the previous one, so other code in the package can read the latest event.
 */
package app.graph;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

/**
 * A listener that merely remembers the last mouse event it received.
 */
final class MouseTracker implements MouseInputListener
{
    /**
     * Null until the first event arrives.
     */
    MouseEvent lastEvent;

    public void mouseClicked(MouseEvent e)
    {
        lastEvent = e;
    }

    public void mouseEntered(MouseEvent e)
    {
        lastEvent = e;
    }

    public void mouseExited(MouseEvent e)
    {
        lastEvent = e;
    }

    public void mousePressed(MouseEvent e)
    {
        lastEvent = e;
    }

    public void mouseReleased(MouseEvent e)
    {
        lastEvent = e;
    }

    public void mouseDragged(MouseEvent e)
    {
        lastEvent = e;
    }

    public void mouseMoved(MouseEvent e)
    {
        lastEvent = e;
    }
}
