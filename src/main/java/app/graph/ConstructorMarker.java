/*
 * Empty class; Graph passes a null of this type to the LayoutRegistry constructor.
 */
package app.graph;

public class ConstructorMarker {
}
