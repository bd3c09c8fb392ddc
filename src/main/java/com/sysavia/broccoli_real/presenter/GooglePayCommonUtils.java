/*
 * Static entry point over the GoogleBillingUtil singleton: initPlay must run first, storing the
 * Activity and building the billing helper with this class's purchase, query and setup listeners
 * plus the caller's update listener. Purchases, failed-order recovery, consumption and product
 * queries are then forwarded to that shared instance. A successful purchase is consumed right away
 * through the purchase listener, while purchase errors and failures only log and call the empty
 * updateUserFailState.
 */
package com.sysavia.broccoli_real.presenter;

import billing.ProductQuery;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class GooglePayCommonUtils {
    /**
     * Null until initPlay runs; googlePay and chenkOrder skip their work while it is null, but
     * getConsumeGoods and querySkuDetailsAsync dereference it directly, so those two must only be
     * called after initPlay.
     */
    public static GoogleBillingUtil googleBillingUtil;
    /**
     * Activity saved by initPlay and used for the billing calls, including those made from the
     * listener callbacks.
     */
    static Activity activity;

    public static MyOnPurchaseFinishedListener mOnPurchaseFinishedListener = new MyOnPurchaseFinishedListener();
    public static MyOnQueryFinishedListener mOnQueryFinishedListener = new MyOnQueryFinishedListener();
    public static MyOnStartSetupFinishedListener mOnStartSetupFinishedListener = new MyOnStartSetupFinishedListener();


    public static void initPlay(Activity activity, GoogleBillingUtil.BillingUpdatesListener billingUpdatesListener) {
        GooglePayCommonUtils.activity = activity;
        Log.i("Api", "mOnPurchaseFinishedListener" + mOnPurchaseFinishedListener + "mOnQueryFinishedListener:" + mOnQueryFinishedListener + ":" + mOnStartSetupFinishedListener);

        googleBillingUtil = GoogleBillingUtil
                .getInstance()
                .setOnPurchaseFinishedListener(mOnPurchaseFinishedListener)
                .setOnQueryFinishedListener(mOnQueryFinishedListener)
                .setOnStartSetupFinishedListener(mOnStartSetupFinishedListener)
                .setBillingUpdatesListener(billingUpdatesListener)
                .build(GooglePayCommonUtils.activity);
    }

    //内购支付
    public static void googlePay(Activity activity, String productType, String receipt, ProductDetails skuDetails, String order_id) {
        if (activity != null && googleBillingUtil != null) {
            // The activity argument is only null-checked; the purchase itself is started with the
            // Activity stored by initPlay.
            googleBillingUtil.purchaseInApp(GooglePayCommonUtils.activity, productType, receipt, skuDetails, order_id);
        }
    }

    /**
     * 1.查询失败订单2.检查本地消费记录3.获取本地失败订单
     **/

    public static void chenkOrder(final Activity activity) {
        if (activity != null && googleBillingUtil != null) {
            // The three recovery steps run in this order on a pool thread, off the caller's
            // thread.
            ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
                @Override
                public void run() {
                    googleBillingUtil.queryFailOrder(GooglePayCommonUtils.activity, "inapp");
                    googleBillingUtil.checkRecordLoaclConsumeGoods(GooglePayCommonUtils.activity);
                    googleBillingUtil.getLocalFailOrder(GooglePayCommonUtils.activity);
                }
            });
        }
    }

    public static void destory() {
        // Calls the static endConnection on GoogleBillingUtil directly rather than going through
        // googleBillingUtil.
        GoogleBillingUtil.endConnection();
    }

    public static void getConsumeGoods(Activity activity, Purchase purchase) {
        googleBillingUtil.getConsumeGoods(activity, purchase);
    }

    public static void querySkuDetailsAsync(ProductQuery productQuery, ProductDetailsResponseListener listener) {
        googleBillingUtil.queryInventoryInApp(productQuery, listener);
    }

    public static void updateUserFailState() {
    }

    public static class MyOnPurchaseFinishedListener implements GoogleBillingUtil.OnPurchaseFinishedListener {

        @Override
        public void onPurchaseError() {
            updateUserFailState();
            Log.i("pay", "--MyOnPurchaseFinishedListener--onPurchaseError=");
        }

        @Override
        public void onPurchaseFail(int errorCode) {
            updateUserFailState();
            Log.i("pay", "--MyOnPurchaseFinishedListener--responseCode=" + errorCode);

        }

        @Override
        public void onPurchaseSuccess(Purchase purchase) {
            // Each successful purchase is logged and then consumed at once with the stored
            // Activity.
            Log.i("pay", "--MyOnPurchaseFinishedListener--purchase=" + purchase.toString());
            //普通商品消费
            googleBillingUtil.getConsumeGoods(activity, purchase);
        }
    }


    public static class MyOnQueryFinishedListener implements GoogleBillingUtil.OnQueryFinishedListener {
        @Override
        public void onQueryError() {
            Log.i("onQueryError", "--onQueryError");
        }

        @Override
        public void onQueryFail(int errorCode) {
            Log.i("onQueryFail", "--onQueryFail");
        }

        /**
         * Results arriving here are ignored; querySkuDetailsAsync reports to the listener passed
         * to it instead.
         */
        @Override
        public void onQuerySuccess(String skuType, List<SkuDetails> inventoryDetails) {

        }
    }

    public static class MyOnStartSetupFinishedListener implements GoogleBillingUtil.OnStartSetupFinishedListener {
        @Override
        public void onSetupError() {


        }

        @Override
        public void onSetupFail(int errorCode) {

        }

        @Override
        public void onSetupSuccess() {

        }
    }


}
