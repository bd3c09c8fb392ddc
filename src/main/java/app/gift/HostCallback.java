package app.gift;

/**
 * Declares no methods; click listeners cast the host to GameGiftFragment before using it.
 */
public interface HostCallback {
}
