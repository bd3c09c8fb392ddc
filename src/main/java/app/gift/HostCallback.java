package app.gift;

/**
 * Declares no methods; click listeners cast the host to GameListActivity before using it.
 */
public interface HostCallback {
}
