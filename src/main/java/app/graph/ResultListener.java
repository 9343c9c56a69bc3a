/*
 * Callback taking one result object; LayoutExecutorTest passes a lambda that collects the layout
 * map.
 */
package app.graph;

public interface ResultListener {
    void onResult(Object result);
}
