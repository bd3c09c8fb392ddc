// Stand-in for Google Play Billing (not served here): the members the SDK calls. It answers unpaid:
// a purchase goes through only when a test has called approveNextPurchase().
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    final List<ProductDetailsParams> productDetailsParams;
    final String obfuscatedAccountId;

    BillingFlowParams(List<ProductDetailsParams> productDetailsParams, String obfuscatedAccountId) {
        this.productDetailsParams = productDetailsParams;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> list;
        private String accountId;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.list = list;
            return this;
        }

        public Builder setObfuscatedAccountId(String id) {
            accountId = id;
            return this;
        }

        /**
         * This build() accepts a null or empty product list, which the library's builder rejects.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(list, accountId);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails details;

            public Builder setProductDetails(ProductDetails details) {
                this.details = details;
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(details);
            }
        }
    }
}
