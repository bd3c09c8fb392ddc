package com.quaberio.quaberio_real.constant;

/**
 * The stores that the GM module opens.
 */
public enum FunctionType {
    GMStore,
    ResourcesStore,
    SuperDiscount
}
