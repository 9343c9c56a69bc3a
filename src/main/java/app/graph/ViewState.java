/*
 * Holds a named set of view components in package-visible fields; only the name is set on
 * construction and every other field starts null.
 */
package app.graph;

public final class ViewState {
	final String name;
	NodePainter painter;
	xk xkImpl;
	_K kImpl;
	StyleModel styleModel;
	ContainsTest containsTest;
	IntersectionTest intersectionTest;
	Yf yfImpl;
	fP fpImpl;
	xh xhImpl;
	Ve veImpl;
	hZ hzImpl;
	A.G.A.H hImpl;
	_Y yImpl;
	Initializer initializer;
	Vx vxImpl;
	hr hrImpl;
	Vd vdImpl;

	ViewState(String name) {
		this.name = name;
	}
}
