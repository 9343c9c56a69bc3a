/*
 * Extends the base graph with a per-graph layout profile taken from one static LayoutRegistry. It
 * adds static Class slots and a name-to-class lookup through PortConfigurationAdapter, both shared
 * by all graphs.
 */
package app.graph;

/**
 * A graph with a layout profile. Each graph starts on the registry's default profile.
 */
public abstract class Graph extends A.base.Graph {
    /**
     * Static and package-private, so one value of each is shared by every graph in the process.
     */
    static Class nodeRealizerClass;
    static Class edgeRealizerClass;
    static Class labelRealizerClass;
    static Class portRealizerClass;
    static Class bendRealizerClass;
    static Class pathCalculatorClass;
    static Class nodeLabelModelClass;
    static Class arrowStyleClass;
    static Class groupRealizerClass;
    static Class decorationRealizerClass;
    static Class bendHandlerClass;
    static Class edgeRouterClass;
    static Class edgeStyleClass;
    static Class graphInitializerClass;
    static Class nodeStyleClass;
    static Class routeStrategyClass;

    private static final LayoutRegistry registry = new LayoutRegistry((ConstructorMarker) null);

    private LayoutProfile layout = registry.getDefaultConfig();

    static Class classFor(String name) {
        return PortConfigurationAdapter.loadClass(name);
    }

    public static LayoutRegistry getRegistry() {
        return registry;
    }

    /**
     * These static accessors are package-private, so only app.graph code reads or swaps a graph's
     * profile.
     */
    static LayoutProfile getLayout(Graph graph) {
        return graph.layout;
    }

    static void setLayout(Graph graph, LayoutProfile layout) {
        graph.layout = layout;
    }

    public abstract void update();
}
