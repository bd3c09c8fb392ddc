/*
 * Fieldless type that Gson serializes to {} for the remarkInfo callback parameter.
 */
package app.analytics;

public final class RemarkInfo {
}
