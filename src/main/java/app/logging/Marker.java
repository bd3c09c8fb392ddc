/*
 * Empty interface declaring no methods, so a class can implement it without adding any members.
 */
package app.logging;

@SuppressWarnings("unused")
public interface Marker {
}
