/*
 * Declares a single key-to-value lookup.
 */
package A.base;

public interface DataProvider {
    Object get(Object key);
}
