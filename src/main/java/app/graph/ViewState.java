package app.graph;

import app.graph.support.Handle;

/**
 * Named set of view handlers. Only the name is fixed at construction, and every other field starts
 * null.
 */
public final class ViewState {
	final String name;
	public Handle handle;

	Camera camera;
	Clipper clipper;
	ContainsTest containsTest;
	DrawingSurface surface;
	Grid grid;
	Hints hints;
	Overview overview;
	IntersectionTest intersectionTest;
	PaintTest paintTest;
	StyleModel styleModel;
	Viewport viewport;
	Zoom zoom;
	Animation animation;
	Legend legend;
	Printer printer;
	Tooltip tooltip;

	ViewState(String name) {
		this.name = name;
	}
}
