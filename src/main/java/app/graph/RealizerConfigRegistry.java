/*
 * Stores ViewState tables under names, each built from a map keyed by Class, and lets
 * GenericNodeRealizer instances switch to them. register copies the values for a fixed set of keys
 * into a new table, lookup reads one of them back, and applyConfig or configure set a realizer's
 * table and refresh it, which runs the table's initializer, invalidates and repaints. configNames
 * is a read-only view that follows register and unregister.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named configurations for {@link GenericNodeRealizer}
 * instances.
 */
public final class RealizerConfigRegistry
{
    /**
     * Not placed in configs, so it is absent from getConfigNames and getConfig("DEFAULT") throws
     * unless that name is registered.
     */
    private final ViewState defaultConfig =
            new ViewState("DEFAULT");
    Map configs = new HashMap();
    /**
     * An unmodifiable view over the key set, so later registrations show up in it without copying.
     */
    Set configNames = Collections.unmodifiableSet(configs.keySet());

    RealizerConfigRegistry()
    {
        super();
    }

    /**
     * Returns a new empty map on each call, to be filled with Class keys and passed to register.
     */
    public Map createMap()
    {
        return new HashMap();
    }

    /**
     * Registering an existing name replaces its table; later changes to configurationMap are not
     * seen, since values are read once.
     */
    public void register(String name, Map configurationMap)
    {
        ViewState LUT = createConfig(name, configurationMap);
        configs.put(name, LUT);
    }

    public Object lookup(String name, Class key)
    {
        // An unknown name yields null here, unlike getConfig, which throws.
        ViewState LUT = (ViewState) configs.get(name);
        if (LUT == null) {
            return null;
        }
        // Keys are compared by identity against the exact classes createConfig reads, so any other
        // class, including a subclass, returns null.
        if (key == NodePainter.class) {
            return LUT.painter;
        }
        if (key == xk.class) {
            return LUT.xkImpl;
        }
        if (key == _K.class) {
            return LUT.kImpl;
        }
        if (key == StyleModel.class) {
            return LUT.styleModel;
        }
        if (key == ContainsTest.class) {
            return LUT.containsTest;
        }
        if (key == IntersectionTest.class) {
            return LUT.intersectionTest;
        }
        if (key == Yf.class) {
            return LUT.yfImpl;
        }
        if (key == fP.class) {
            return LUT.fpImpl;
        }
        if (key == xh.class) {
            return LUT.xhImpl;
        }
        if (key == Ve.class) {
            return LUT.veImpl;
        }
        if (key == hZ.class) {
            return LUT.hzImpl;
        }
        if (key == A.G.A.H.class) {
            return LUT.hImpl;
        }
        if (key == _Y.class) {
            return LUT.yImpl;
        }
        if (key == Initializer.class) {
            return LUT.initializer;
        }
        if (key == Vx.class) {
            return LUT.vxImpl;
        }
        if (key == hr.class) {
            return LUT.hrImpl;
        }
        if (key == Vd.class) {
            return LUT.vdImpl;
        }
        return null;
    }

    ViewState getDefaultConfig()
    {
        return defaultConfig;
    }

    ViewState getConfig(String name)
    {
        ViewState config = (ViewState) configs.get(name);
        // The message quotes the missing name.
        if (config == null) {
            throw new IllegalArgumentException(
                       new StringBuffer().append(
                              "Given configuration for GenericNodeRealizer does not exist: \"").append(
                                        name).append(
                                             "\"").toString());
        }
        return config;
    }

    public void applyConfig(GenericNodeRealizer realizer, String name)
    {
        ViewState LUT = getConfig(name);
        // The identity check skips the refresh when the realizer already uses this table.
        if (realizer.configuration != LUT) {
            realizer.configuration = LUT;
            refresh(realizer);
        }
    }

    public Set getConfigNames()
    {
        return configNames;
    }

    /**
     * Realizers already holding the table keep it through their configuration field.
     */
    public void unregister(String name)
    {
        configs.remove(name);
    }

    static void refresh(GenericNodeRealizer realizer)
    {
        // A table without an initializer skips straight to invalidate and repaint.
        Initializer initializer =
                realizer.configuration.initializer;
        if (initializer != null) {
            initializer.initialize(realizer);
        }
        realizer.invalidate();
        realizer.repaint();
    }

    static void configure(GenericNodeRealizer realizer,
                                  String name,
                                  Map configurationMap)
    {
        // configure builds a private table that is not stored in configs or listed by name.
        realizer.configuration =
                createConfig(name, configurationMap);
        refresh(realizer);
    }

    private static ViewState createConfig(String name,
                                                     Map configurationMap)
    {
        ViewState LUT = new ViewState(name);
        // A missing key leaves its field null; a value of the wrong type fails the cast with
        // ClassCastException.
        LUT.painter = (NodePainter) configurationMap.get(NodePainter.class);
        LUT.xkImpl = (xk) configurationMap.get(xk.class);
        LUT.kImpl = (_K) configurationMap.get(_K.class);
        LUT.styleModel = (StyleModel) configurationMap.get(StyleModel.class);
        LUT.containsTest = (ContainsTest) configurationMap.get(ContainsTest.class);
        LUT.intersectionTest = (IntersectionTest) configurationMap.get(IntersectionTest.class);
        LUT.yfImpl = (Yf) configurationMap.get(Yf.class);
        LUT.fpImpl = (fP) configurationMap.get(fP.class);
        LUT.xhImpl = (xh) configurationMap.get(xh.class);
        LUT.veImpl = (Ve) configurationMap.get(Ve.class);
        LUT.hzImpl = (hZ) configurationMap.get(hZ.class);
        LUT.hImpl =
                (A.G.A.H) configurationMap.get(A.G.A.H.class);
        LUT.yImpl = (_Y) configurationMap.get(_Y.class);
        LUT.initializer = (Initializer) configurationMap.get(Initializer.class);
        LUT.vxImpl = (Vx) configurationMap.get(Vx.class);
        LUT.hrImpl = (hr) configurationMap.get(hr.class);
        LUT.vdImpl = (Vd) configurationMap.get(Vd.class);
        return LUT;
    }



}
