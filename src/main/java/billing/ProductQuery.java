package billing;

import java.util.List;

/**
 * Which products to look up in the store, and of what type.
 */
public final class ProductQuery {
    public final String productType;
    public final List<String> productIds;

    public ProductQuery(String productType, List<String> productIds) {
        this.productType = productType;
        this.productIds = productIds;
    }
}
