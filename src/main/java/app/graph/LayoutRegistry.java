/*
 * Keeps named layout profiles, each a bundle of handler objects, in a map keyed by name. register
 * builds a profile from a map keyed by handler Class objects and requires a PathCalculator and a
 * BendHandler, and get reads one handler back by name and class. apply installs a registered
 * profile on a Graph, runs its initializer if it has one and updates the graph. Each handler Class
 * is looked up by name on first use and cached in a static field of Graph, so every method
 * compares against the same Class objects.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LayoutRegistry {
    /**
     * Built in the constructor with only a bend handler and a path calculator; it is never put in
     * configs, so get, apply and getNames do not see it.
     */
    private final LayoutProfile defaultHandlers;
    /**
     * Profile name to LayoutProfile; a second register call with the same name replaces the
     * earlier profile.
     */
    Map configs;
    Set names;

    private LayoutRegistry() {
        defaultHandlers = new LayoutProfile("DEFAULT");
        defaultHandlers.bendHandler = new DefaultBendHandler();
        defaultHandlers.pathCalculator = new DefaultPathCalculator();
        this.configs = new HashMap();
        // A read-only live view of the map's keys, so it reflects later register and unregister
        // calls without being rebuilt.
        this.names = Collections.unmodifiableSet(this.configs.keySet());
    }

    /**
     * Returns a new map holding just the two handlers that register requires, so register(name,
     * createDefaultHandlers()) passes its checks and leaves every other profile field null.
     */
    public Map createDefaultHandlers() {
        Map defaults = new HashMap();

        // Map implementations to their handler interfaces
        defaults.put(Graph.bendHandlerClass == null ? (Graph.bendHandlerClass = Graph.classFor("app.graph.BendHandler")) : Graph.bendHandlerClass, new DefaultBendHandler());
        defaults.put(Graph.pathCalculatorClass == null ? (Graph.pathCalculatorClass = Graph.classFor("app.graph.PathCalculator")) : Graph.pathCalculatorClass, new DefaultPathCalculator());

        return defaults;
    }

    /**
     * Each profile field is read from handlers by its interface's Class key; an absent key yields
     * null, while a value of the wrong type makes the cast throw ClassCastException.
     */
    public void register(String name, Map handlers) {
        LayoutProfile profile = new LayoutProfile(name);

        // Populate profile from handler class map
        profile.nodeRealizer = (NodeRealizer) handlers.get(Graph.nodeRealizerClass == null ? (Graph.nodeRealizerClass = Graph.classFor("app.graph.NodeRealizer")) : Graph.nodeRealizerClass);
        profile.edgeRealizer = (EdgeRealizer) handlers.get(Graph.edgeRealizerClass == null ? (Graph.edgeRealizerClass = Graph.classFor("app.graph.EdgeRealizer")) : Graph.edgeRealizerClass);
        profile.labelRealizer = (LabelRealizer) handlers.get(Graph.labelRealizerClass == null ? (Graph.labelRealizerClass = Graph.classFor("app.graph.LabelRealizer")) : Graph.labelRealizerClass);
        profile.portRealizer = (PortRealizer) handlers.get(Graph.portRealizerClass == null ? (Graph.portRealizerClass = Graph.classFor("app.graph.PortRealizer")) : Graph.portRealizerClass);
        profile.bendRealizer = (BendRealizer) handlers.get(Graph.bendRealizerClass == null ? (Graph.bendRealizerClass = Graph.classFor("app.graph.BendRealizer")) : Graph.bendRealizerClass);
        profile.pathCalculator = (PathCalculator) handlers.get(Graph.pathCalculatorClass == null ? (Graph.pathCalculatorClass = Graph.classFor("app.graph.PathCalculator")) : Graph.pathCalculatorClass);
        profile.nodeLabelModel = (NodeLabelModel) handlers.get(Graph.nodeLabelModelClass == null ? (Graph.nodeLabelModelClass = Graph.classFor("app.graph.NodeLabelModel")) : Graph.nodeLabelModelClass);

        profile.arrowStyle = (ArrowStyle) handlers.get(Graph.arrowStyleClass == null ? (Graph.arrowStyleClass = Graph.classFor("app.graph.ArrowStyle")) : Graph.arrowStyleClass);
        profile.groupRealizer = (GroupRealizer) handlers.get(Graph.groupRealizerClass == null ? (Graph.groupRealizerClass = Graph.classFor("app.graph.GroupRealizer")) : Graph.groupRealizerClass);
        profile.decorationRealizer = (DecorationRealizer) handlers.get(Graph.decorationRealizerClass == null ? (Graph.decorationRealizerClass = Graph.classFor("app.graph.DecorationRealizer")) : Graph.decorationRealizerClass);
        profile.bendHandler = (BendHandler) handlers.get(Graph.bendHandlerClass == null ? (Graph.bendHandlerClass = Graph.classFor("app.graph.BendHandler")) : Graph.bendHandlerClass);
        profile.edgeRouter = (EdgeRouter) handlers.get(Graph.edgeRouterClass == null ? (Graph.edgeRouterClass = Graph.classFor("app.graph.EdgeRouter")) : Graph.edgeRouterClass);
        profile.edgeStyle = (EdgeStyle) handlers.get(Graph.edgeStyleClass == null ? (Graph.edgeStyleClass = Graph.classFor("app.graph.EdgeStyle")) : Graph.edgeStyleClass);
        profile.graphInitializer = (GraphInitializer) handlers.get(Graph.graphInitializerClass == null ? (Graph.graphInitializerClass = Graph.classFor("app.graph.GraphInitializer")) : Graph.graphInitializerClass);
        profile.nodeStyle = (NodeStyle) handlers.get(Graph.nodeStyleClass == null ? (Graph.nodeStyleClass = Graph.classFor("app.graph.NodeStyle")) : Graph.nodeStyleClass);
        profile.routeStrategy = (RouteStrategy) handlers.get(Graph.routeStrategyClass == null ? (Graph.routeStrategyClass = Graph.classFor("app.graph.RouteStrategy")) : Graph.routeStrategyClass);

        // Checked before the profile is stored, so a failed call leaves any existing profile under
        // this name in place; when both handlers are missing, the PathCalculator message is the
        // one thrown.
        if (profile.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        } else if (profile.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        this.configs.put(name, profile);
    }

    /**
     * Returns null for an unregistered name. The class is matched by identity against each handler
     * interface in turn, so a subtype or any class not in this list also gives null.
     */
    public Object get(String name, Class handlerClass) {
        LayoutProfile profile = (LayoutProfile)this.configs.get(name);

        if (profile == null) {
            return null;
        }

        if (handlerClass == (Graph.nodeRealizerClass == null ? (Graph.nodeRealizerClass = Graph.classFor("app.graph.NodeRealizer")) : Graph.nodeRealizerClass)) {
            return profile.nodeRealizer;
        }

        if (handlerClass == (Graph.edgeRealizerClass == null ? (Graph.edgeRealizerClass = Graph.classFor("app.graph.EdgeRealizer")) : Graph.edgeRealizerClass)) {
            return profile.edgeRealizer;
        }

        if (handlerClass == (Graph.labelRealizerClass == null ? (Graph.labelRealizerClass = Graph.classFor("app.graph.LabelRealizer")) : Graph.labelRealizerClass)) {
            return profile.labelRealizer;
        }

        if (handlerClass == (Graph.portRealizerClass == null ? (Graph.portRealizerClass = Graph.classFor("app.graph.PortRealizer")) : Graph.portRealizerClass)) {
            return profile.portRealizer;
        }

        if (handlerClass == (Graph.bendRealizerClass == null ? (Graph.bendRealizerClass = Graph.classFor("app.graph.BendRealizer")) : Graph.bendRealizerClass)) {
            return profile.bendRealizer;
        }

        if (handlerClass == (Graph.pathCalculatorClass == null ? (Graph.pathCalculatorClass = Graph.classFor("app.graph.PathCalculator")) : Graph.pathCalculatorClass)) {
            return profile.pathCalculator;
        }

        if (handlerClass == (Graph.nodeLabelModelClass == null ? (Graph.nodeLabelModelClass = Graph.classFor("app.graph.NodeLabelModel")) : Graph.nodeLabelModelClass)) {
            return profile.nodeLabelModel;
        }

        if (handlerClass == (Graph.arrowStyleClass == null ? (Graph.arrowStyleClass = Graph.classFor("app.graph.ArrowStyle")) : Graph.arrowStyleClass)) {
            return profile.arrowStyle;
        }

        if (handlerClass == (Graph.groupRealizerClass == null ? (Graph.groupRealizerClass = Graph.classFor("app.graph.GroupRealizer")) : Graph.groupRealizerClass)) {
            return profile.groupRealizer;
        }

        if (handlerClass == (Graph.decorationRealizerClass == null ? (Graph.decorationRealizerClass = Graph.classFor("app.graph.DecorationRealizer")) : Graph.decorationRealizerClass)) {
            return profile.decorationRealizer;
        }

        if (handlerClass == (Graph.bendHandlerClass == null ? (Graph.bendHandlerClass = Graph.classFor("app.graph.BendHandler")) : Graph.bendHandlerClass)) {
            return profile.bendHandler;
        }

        if (handlerClass == (Graph.edgeRouterClass == null ? (Graph.edgeRouterClass = Graph.classFor("app.graph.EdgeRouter")) : Graph.edgeRouterClass)) {
            return profile.edgeRouter;
        }

        if (handlerClass == (Graph.edgeStyleClass == null ? (Graph.edgeStyleClass = Graph.classFor("app.graph.EdgeStyle")) : Graph.edgeStyleClass)) {
            return profile.edgeStyle;
        }

        if (handlerClass == (Graph.graphInitializerClass == null ? (Graph.graphInitializerClass = Graph.classFor("app.graph.GraphInitializer")) : Graph.graphInitializerClass)) {
            return profile.graphInitializer;
        }

        if (handlerClass == (Graph.nodeStyleClass == null ? (Graph.nodeStyleClass = Graph.classFor("app.graph.NodeStyle")) : Graph.nodeStyleClass)) {
            return profile.nodeStyle;
        }

        return handlerClass == (Graph.routeStrategyClass == null ? (Graph.routeStrategyClass = Graph.classFor("app.graph.RouteStrategy")) : Graph.routeStrategyClass) ? profile.routeStrategy : null;
    }

    /**
     * Package-private access to the constructor-built profile, which holds only the default bend
     * handler and path calculator.
     */
    LayoutProfile getDefaultConfig() {
        return this.defaultHandlers;
    }

    public void apply(Graph graph, String name) {
        LayoutProfile profile = (LayoutProfile)this.configs.get(name);

        if (profile == null) {
            // An unknown name is rejected rather than ignored.
            throw new IllegalArgumentException();
        } else {
            // Identity check: reapplying the same profile object does nothing, but registering the
            // name again creates a new profile object, which apply will install again.
            if (Graph.getLayout(graph) != profile) {
                Graph.setLayout(graph, profile);

                // Runs after setLayout so the initializer sees the graph with its new profile;
                // update comes last, after any changes the initializer makes.
                if (Graph.getLayout(graph).graphInitializer != null) {
                    Graph.getLayout(graph).graphInitializer.initialize(graph);
                }

                graph.update();
            }
        }
    }

    public Set getNames() {
        return this.names;
    }

    /**
     * Removing an unknown name does nothing; a removed name also drops out of getNames.
     */
    public void unregister(String name) {
        this.configs.remove(name);
    }

    /**
     * Package-private route to the private constructor.
     */
    LayoutRegistry(ConstructorMarker marker) {
        this();
    }
}
