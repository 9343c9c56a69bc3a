/*
 * Empty interface that declares no methods for implementers to provide.
 */
package A.G.A;

public interface H {
}
