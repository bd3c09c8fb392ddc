/*
 * Holds the platform value parsed by PlatformReader; it stays null if no plat_form line was read.
 */
package sdk.bridge;

public final class PlatformInfo {
    public String platform;
}
