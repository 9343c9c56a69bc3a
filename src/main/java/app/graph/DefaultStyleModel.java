/*
 * Empty class implementing StyleModel, adding no members.
 */
package app.graph;

public class DefaultStyleModel implements StyleModel {
}
