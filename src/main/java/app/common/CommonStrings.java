/*
 * Holds one shared StringChecks instance, created when the class is first initialized.
 */
package app.common;

public abstract class CommonStrings {
    public static final StringChecks stringChecks = new StringChecks();
}
