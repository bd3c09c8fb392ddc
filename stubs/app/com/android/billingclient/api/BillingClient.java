// Stand-in for Google Play Billing (not served here): the members the SDK calls. It answers unpaid:
// a purchase goes through only when a test has called approveNextPurchase().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here. The library's build() refuses a client without pending purchases
         * enabled, but this stub builds one either way.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** The store's products (id to price), as its console lists them. */
    public static final Map<String, String> catalog = new ConcurrentHashMap<>();
    /** Bought and not yet consumed. */
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());
    /** The token of each paid purchase, to its product: what a server checks a token against. */
    public static final Map<String, String> issued = new ConcurrentHashMap<>();
    private static boolean approveNext;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the next purchase is paid. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This stub is ready at once and always reports OK. The library connects asynchronously
        // and can report a failure or call onBillingServiceDisconnected, which never happens here.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responder) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            String price = catalog.get(product.productId);
            if (price != null) {
                found.add(new ProductDetails(product.productId, price));
            }
        }
        main.post(() -> responder.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product is bought and no purchase screen is shown, whereas the library
        // opens Google Play's purchase flow over the activity.
        ProductDetails details = params.productDetailsParams.get(0).productDetails;
        boolean paid = approveNext;
        approveNext = false;
        main.post(() -> {
            if (paid) {
                Purchase purchase = new Purchase(details.getProductId(), UUID.randomUUID().toString(),
                        "GPA." + UUID.randomUUID().toString().substring(0, 8), params.obfuscatedAccountId);
                owned.add(purchase);
                issued.put(purchase.getPurchaseToken(), details.getProductId());
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), List.of(purchase));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responder) {
        boolean removed = owned.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        int code = removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        main.post(() -> responder.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responder) {
        List<Purchase> list = new ArrayList<>(owned);
        main.post(() -> responder.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), list));
    }
}
