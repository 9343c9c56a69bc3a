/*
 * Computes a layout by filling the given context's layout map.
 */
package A.layout;

public interface Layouter {
    void doLayout(LayoutContext context);
}
