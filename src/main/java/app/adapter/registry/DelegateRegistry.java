/*
 * Holds the adapter's delegates in a sparse array keyed by integer view type.
 */
package app.adapter.registry;

import androidx.collection.SparseArrayCompat;

public final class DelegateRegistry {
    public final SparseArrayCompat delegates = new SparseArrayCompat();
}
