package app.gift;

/**
 * Declares no methods; click listeners cast the host to GameListFragment before using it.
 */
public interface HostCallback {
}
