/*
 * Wraps one Google Play BillingClient, shared by the process, and routes its results to listeners
 * the caller sets. build must run first, since it opens the store of records and the connection
 * that every query, purchase and consume call uses. A purchase starts in purchaseInApp.
 * onPurchasesUpdated hands each paid Purchase to the purchase listener, whose owner calls
 * getConsumeGoods; consuming swaps the order's pending record for a consumed one and tells the
 * BillingUpdatesListener. After the server confirms, removeConsumeRecord clears the record, while
 * queryFailOrder, checkRecordLoaclConsumeGoods and getLocalFailOrder finish or drop what an
 * earlier run left.
 */
package com.sysavia.broccoli_real.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import billing.ProductQuery;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The SDK's Google Play billing: one connection, purchases tied to the SDK's order id, and local
 * records of purchases under way ("pending_" + order id) and consumed but not yet confirmed by the
 * server ("consumed_" + token), so that an interrupted purchase is finished later.
 */
public class GoogleBillingUtil {
    private static final String TAG = "GoogleBillingUtil";
    /**
     * Made lazily by getInstance. The BillingClient is static as well, so one connection stays
     * shared until endConnection, whatever listeners are set.
     */
    private static GoogleBillingUtil instance;
    private static BillingClient billingClient;

    private OnPurchaseFinishedListener onPurchaseFinishedListener;
    private OnQueryFinishedListener onQueryFinishedListener;
    private OnStartSetupFinishedListener onStartSetupFinishedListener;
    private BillingUpdatesListener billingUpdatesListener;
    /**
     * Set by build; the purchase, consume, failure and record methods all read it, so build must
     * run before any of them.
     */
    private SharedPreferences records;
    /**
     * The order id of the latest purchaseInApp call. failed drops its pending record and reports
     * it, and getLocalFailOrder keeps only this order's record.
     */
    private String pendingOrderId;

    public interface OnPurchaseFinishedListener {
        void onPurchaseError();

        void onPurchaseFail(int errorCode);

        void onPurchaseSuccess(Purchase purchase);
    }

    public interface OnQueryFinishedListener {
        void onQueryError();

        void onQueryFail(int errorCode);

        void onQuerySuccess(String skuType, List<SkuDetails> inventoryDetails);
    }

    public interface OnStartSetupFinishedListener {
        void onSetupError();

        void onSetupFail(int errorCode);

        void onSetupSuccess();
    }

    /** What the channel hears: a purchase paid and consumed, or one that ended unpaid. */
    public interface BillingUpdatesListener {
        void onPurchaseConsumed(String orderId, String productId, String purchaseToken);

        void onPurchaseFailed(String orderId, int responseCode);
    }

    /**
     * Synchronized, so two threads asking at the same moment get the same instance.
     */
    public static synchronized GoogleBillingUtil getInstance() {
        if (instance == null) {
            instance = new GoogleBillingUtil();
        }
        return instance;
    }

    /**
     * Each setter returns this, so a caller can chain getInstance(), the setters and
     * build(activity) in one expression.
     */
    public GoogleBillingUtil setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        onPurchaseFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnQueryFinishedListener(OnQueryFinishedListener listener) {
        onQueryFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener) {
        onStartSetupFinishedListener = listener;
        return this;
    }

    public GoogleBillingUtil setBillingUpdatesListener(BillingUpdatesListener listener) {
        billingUpdatesListener = listener;
        return this;
    }

    /** Connects to Google Play unless connected. */
    public GoogleBillingUtil build(Activity activity) {
        // The store is opened again on every build, and all pending_ and consumed_ keys live in
        // this one google_pay file.
        records = activity.getSharedPreferences("google_pay", Context.MODE_PRIVATE);
        // The client is made only once. Its purchase callback is onPurchasesUpdated, and
        // enablePendingPurchases is a setting the library requires for purchases that are paid
        // later.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity).setListener(this::onPurchasesUpdated).enablePendingPurchases().build();
        }
        // A client that is already ready is not reconnected, so a repeated build only refreshes
        // the store and the setup listener hears nothing.
        if (!billingClient.isReady()) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        onStartSetupFinishedListener.onSetupSuccess();
                    } else {
                        onStartSetupFinishedListener.onSetupFail(result.getResponseCode());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A lost connection is reported as a setup error, and no reconnect is tried
                    // here.
                    onStartSetupFinishedListener.onSetupError();
                }
            });
        }
        return this;
    }

    /**
     * Builds one product entry for each id in the query, all with the query's type.
     */
    public void queryInventoryInApp(ProductQuery query, final ProductDetailsResponseListener listener) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : query.productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(query.productType).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, details) -> {
                    // A non-OK response goes to the query listener and still reaches the caller's
                    // listener, which must check the code itself.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        onQueryFinishedListener.onQueryFail(result.getResponseCode());
                    }
                    listener.onProductDetailsResponse(result, details);
                });
    }

    /** Starts Google Play's purchase of details for the SDK's order orderId. */
    public void purchaseInApp(Activity activity, String productType, String receipt, ProductDetails details, String orderId) {
        // The order is remembered before the flow launches, so failed can name it even if the flow
        // never opens. The receipt, which is the SDK's order reply, is stored under
        // pending_<orderId>.
        pendingOrderId = orderId;
        records.edit().putString("pending_" + orderId, receipt).apply();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(List.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .setObfuscatedAccountId(orderId)
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // A flow that fails to start ends the same way as a failed purchase: the pending record is
        // dropped and both listeners are told.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            failed(result.getResponseCode());
        }
    }

    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Only an OK with a list counts as paid, and each purchase in it goes to the purchase
        // listener to be consumed. An OK with a null list, a cancel or any error goes to failed.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                onPurchaseFinishedListener.onPurchaseSuccess(purchase);
            }
        } else {
            failed(result.getResponseCode());
        }
    }

    private void failed(int responseCode) {
        // USER_CANCELED is reported as a fail with its code and anything else as an error. In both
        // cases the current order's pending record is removed and the channel hears
        // onPurchaseFailed with the code.
        if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            onPurchaseFinishedListener.onPurchaseFail(responseCode);
        } else {
            onPurchaseFinishedListener.onPurchaseError();
        }
        records.edit().remove("pending_" + pendingOrderId).apply();
        billingUpdatesListener.onPurchaseFailed(pendingOrderId, responseCode);
    }

    /** Consumes a paid purchase, so it can be bought again, and hands it to the channel. */
    public void getConsumeGoods(Activity activity, final Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (result, token) -> {
            // When the consume fails, nothing changes: the pending record stays and Google Play
            // still lists the purchase as owned, so queryFailOrder can consume it on a later run.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "consume failed: " + result.getResponseCode());
                return;
            }
            // This is the SDK order id that purchaseInApp put into the flow. Only the first
            // product is read, because each flow buys one product.
            String orderId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
            String productId = purchase.getProducts().get(0);
            // One edit swaps pending_<order> for consumed_<token> with the value order|product.
            // For example, order 42 for gem_100 with token abc becomes consumed_abc ->
            // "42|gem_100", which checkRecordLoaclConsumeGoods can replay if the confirmation is
            // cut short.
            records.edit().remove("pending_" + orderId).putString("consumed_" + token, orderId + "|" + productId).apply();
            billingUpdatesListener.onPurchaseConsumed(orderId, productId, token);
        });
    }

    /** The server has the purchase: its local record goes. */
    public void removeConsumeRecord(String purchaseToken) {
        records.edit().remove("consumed_" + purchaseToken).apply();
    }

    /** Purchases paid but never consumed (the game stopped on the way): consumed now. */
    public void queryFailOrder(final Activity activity, String productType) {
        // Every purchase of this type that Google Play still returns as owned goes through the
        // normal consume path, which also sends each one to the server for confirmation.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), (result, purchases) -> {
            for (Purchase purchase : purchases) {
                getConsumeGoods(activity, purchase);
            }
        });
    }

    /** Purchases consumed that the server has not confirmed: handed to the channel again. */
    public void checkRecordLoaclConsumeGoods(Activity activity) {
        // Only consumed_ keys are replayed. Splitting the value on | gives the order id and the
        // product id, and the rest of the key is the purchase token, so each record causes one
        // more server confirmation.
        for (Map.Entry<String, ?> entry : records.getAll().entrySet()) {
            if (entry.getKey().startsWith("consumed_")) {
                String[] order = String.valueOf(entry.getValue()).split("\\|");
                billingUpdatesListener.onPurchaseConsumed(order[0], order[1], entry.getKey().substring("consumed_".length()));
            }
        }
    }

    /** Purchases started before this run that never ended: dropped, they were not paid. */
    public void getLocalFailOrder(Activity activity) {
        for (String key : records.getAll().keySet()) {
            // The current run's order is kept, and every other pending_ key is removed.
            if (key.startsWith("pending_") && !key.equals("pending_" + pendingOrderId)) {
                Log.w(TAG, "unfinished order " + key.substring("pending_".length()) + " dropped");
                records.edit().remove(key).apply();
            }
        }
    }

    /**
     * Clearing the static client makes the next build create and connect a fresh one.
     */
    public static void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
