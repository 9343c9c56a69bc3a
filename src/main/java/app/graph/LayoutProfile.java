/*
 * Bundles one handler of each kind under a fixed name; each slot stays null until it is set.
 */
package app.graph;

/**
 * Named set of layout handlers, filled by {@link LayoutRegistry#register}.
 */
final class LayoutProfile {
    final String name;
    /**
     * Package-private and mutable, so any app.graph class can replace a handler in place.
     */
    NodeRealizer nodeRealizer;
    EdgeRealizer edgeRealizer;
    LabelRealizer labelRealizer;
    PortRealizer portRealizer;
    BendRealizer bendRealizer;
    PathCalculator pathCalculator;
    NodeLabelModel nodeLabelModel;
    ArrowStyle arrowStyle;
    GroupRealizer groupRealizer;
    DecorationRealizer decorationRealizer;
    BendHandler bendHandler;
    EdgeRouter edgeRouter;
    EdgeStyle edgeStyle;
    GraphInitializer graphInitializer;
    NodeStyle nodeStyle;
    RouteStrategy routeStrategy;

    LayoutProfile(String name) {
        this.name = name;
    }
}
