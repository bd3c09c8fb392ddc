/*
 * Holds the layout resource that rows served by this delegate are inflated from.
 */
package app.adapter;

public final class ItemDelegate {
    public final int layoutId;

    public ItemDelegate(int layoutId) {
        this.layoutId = layoutId;
    }
}
