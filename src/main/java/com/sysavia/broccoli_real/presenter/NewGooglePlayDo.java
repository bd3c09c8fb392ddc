/*
 * Runs the Google Play channel: account login against the SDK server, role reports through the
 * inherited setData, and purchases that begin with an order on the SDK's pay host. activity_creat
 * must run before the rest, because it sets the activity, starts billing with this object as the
 * billing listener, and resumes purchases an earlier run left unfinished. Depending on the order
 * reply, a created order is paid with GM coins, a voucher or Google Play. The Google Play path
 * ends in onPurchaseConsumed, which asks the server to confirm and only then reports success. Each
 * outcome reaches the game as a broadcast through the inherited send helpers.
 */
package com.sysavia.broccoli_real.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sysavia.broccoli_real.basics.base.HttpFactory;
import com.sysavia.broccoli_real.common.bean.GameInfor;
import com.sysavia.broccoli_real.common.bean.SupersdkPay;
import com.sysavia.broccoli_real.common.listen.LogoutGameListen;
import com.sysavia.broccoli_real.superutil.Constant;
import com.sysavia.broccoli_real.superutil.MD5;
import com.sysavia.broccoli_real.superutil.SuperUtil;

import app.payment.PaymentDialog;
import app.payment.VoucherPaymentDialog;

import billing.ProductQuery;

import com.android.billingclient.api.BillingClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import sdk.bridge.ResourceIds;

import org.json.JSONObject;

/**
 * The Google Play channel: the SDK's own login, role reports, and purchases through Google Play
 * billing against an order made on the SDK's server.
 */
public class NewGooglePlayDo extends DoHandle implements GoogleBillingUtil.BillingUpdatesListener {
    /**
     * Set by set_package_name; child_pay refuses to create an order without it and sends it as the
     * package field.
     */
    private String package_name;
    /** The purchase under way, for the analytics of its success. */
    private SupersdkPay currentPay;

    @Override
    public void activity_creat(Activity mActivity, Bundle savedInstanceState) {
        // The activity is set before billing starts, so the dialogs and toasts of later billing
        // callbacks have an activity to use.
        setActivity(mActivity);
        GooglePayCommonUtils.initPlay(mActivity, this);
        // Purchases that an earlier run left unfinished are finished now.
        GooglePayCommonUtils.chenkOrder(mActivity);
    }

    @Override
    public void activity_destroy() {
        // When the game's activity ends, billing is closed and both floating balls are removed.
        GooglePayCommonUtils.destory();
        dismissKoreaFloatView();
    }

    @Override
    public void set_game_id(String gameid) {
        game_id = gameid;
        // The platform comes from the SDK's api and goes out with every login, role and order
        // request, so set_game_id must run before login.
        platform_id = SuperHelper.geApi().getPlatform();
    }

    @Override
    public void set_package_name(String package_name) {
        this.package_name = package_name;
    }

    @Override
    public void logout_game(LogoutGameListen mLogoutGameListen) {
        showExitGameDialog(mLogoutGameListen);
    }

    /** The login screen; what it is given is checked by the server. */
    @Override
    public void login() {
        // The dialog stays open until a successful login finds it by its tag, testDailog, and
        // dismisses it.
        new TestDailog(activity, new TestDailog.LoginInputListener() {
            @Override
            public void onLoginInputComplete(String username, String password) {
                loginOnServer(username, password);
            }
        }).show(activity.getFragmentManager(), "testDailog");
    }

    /**
     * A session exists only after a reply with code 200 and a data object. Any other code, or a
     * reply that fails to parse, reaches the game as a login defeat carrying the raw reply.
     */
    private void loginOnServer(String username, String password) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("game_id", game_id);
        params.put("platform_id", platform_id);
        params.put("user_name", username);
        params.put("user_passport", password);
        HttpFactory.postDataAsync(Constant.LOGIN, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") != 200) {
                        send_login_listen_defeat(response);
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    joData = data;
                    super_user_id = data.getString("super_user_id");
                    super_token = data.getString("token");
                    // The account name serves as the third-party uid and the SDK token as the
                    // third-party token; this login always sets the register type to "1".
                    third_uid = username;
                    third_token = super_token;
                    third_register_type = "1";
                    dismissLoginDialog();
                    // The main ball comes up now. The tool ball waits for a role, which setData
                    // supplies.
                    showKoreaFloatView();
                    send_login_listen_success(data.toString());
                    app.analytics.AnalyticsTracker.getInstance().trackLogin(activity, "account", super_user_id);
                } catch (Exception e) {
                    send_login_listen_defeat(response);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, Constant.LOGIN_ERROR + " " + e);
                send_login_listen_not_network(Constant.NOT_WEB);
            }
        });
    }

    private void dismissLoginDialog() {
        // Finds the dialog by the tag login gave it. Dismissing with state loss allowed is needed
        // because the reply may arrive after the activity has saved its state.
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("testDailog");
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Ends the session; the game hears of it through the logout broadcast. */
    @Override
    public void logout() {
        // A null super_user_id means there is no session, so the game hears a defeat with
        // NOT_LOGIN.
        if (super_user_id != null) {
            // The data is captured as a string before the fields are cleared; a null joData gives
            // the string "null".
            String data = joData + "";
            super_user_id = null;
            third_token = null;
            third_uid = null;
            third_register_type = null;
            super_token = null;
            levelFlag = "";
            joData = null;
            // With the role cleared, child_pay stops at its role checks until a new role is
            // reported.
            gameInfor = null;
            superRoleId = null;
            dismissKoreaFloatView();
            send_logout_listen_success(data);
            new WarnDialog(activity, isOpen, "로그아웃 성공").show(activity.getFragmentManager(), "warnDialog");
        } else {
            send_logout_listen_defeat(Constant.NOT_LOGIN);
            new WarnDialog(activity, isOpen, "로그아웃 실패").show(activity.getFragmentManager(), "warnDialog");
        }
    }

    /** The SDK's order for the purchase, then Google Play's purchase of the good. */
    @Override
    public void child_pay(final SupersdkPay superpay) {
        // Each check stops the order with its own toast: no session, no package name, no role. A
        // missing superRoleId returns with no message.
        if (super_user_id == null || game_id == null || platform_id == null) {
            toastUtils.show(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_60", "string")));
            return;
        }
        if (package_name == null) {
            toastUtils.show(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_61", "string")));
            return;
        }
        if (gameInfor == null) {
            toastUtils.show(activity.getString(ResourceIds.getInstance().getResId("broccoli__string_62", "string")));
            return;
        }
        if (superRoleId == null) return;
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("good_id", superpay.getGood_id());
        params.put("good_name", superpay.getGood_name());
        params.put("platform_id", platform_id);
        params.put("game_order_sn", superpay.getGame_order_sn());
        params.put("package", package_name);
        params.put("game_id", game_id);
        params.put("super_user_id", super_user_id);
        params.put("money", superpay.getMoney());
        params.put("service_id", superpay.getService_id());
        params.put("service_name", superpay.getService_name());
        params.put("role_id", superpay.getRole_id());
        params.put("role_name", superpay.getRole_name());
        params.put("role_level", superpay.getRole_level());
        params.put("remark", superpay.getRemark());
        params.put("os_type", "1");
        // random is the current time in milliseconds and is part of the signed string, so each
        // order request carries a different sign.
        long random = System.currentTimeMillis();
        params.put("random", random);
        // The sign is the MD5 of user id, platform, game order number, game id, random and KEY
        // joined in that order; changing the order or any field changes the sign.
        params.put("sign", MD5.String2MD5Method1(super_user_id + platform_id + superpay.getGame_order_sn() + game_id + random + KEY));
        HttpFactory.postDataAsync(SuperUtil.getManifest("Super_Pay_Host") + "order/index", params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    joPay = new JSONObject(response);
                    if (joPay.getInt("code") == 200) {
                        // order_id and currentPay are set before the branch, so the coin, voucher
                        // and Google Play paths, and the analytics check in onPurchaseConsumed,
                        // all see this order.
                        order_id = joPay.getJSONObject("data").getString("order_id");
                        currentPay = superpay;
                        // gm_code takes priority over voucher. When the reply has neither, Google
                        // Play sells the good_id.
                        if (joPay.getJSONObject("data").has("gm_code")) {
                            payWithCoins(superpay, joPay.getJSONObject("data").getString("gm_code"), response);
                        } else if (joPay.getJSONObject("data").optBoolean("voucher")) {
                            VoucherPaymentDialog dialog = new VoucherPaymentDialog(activity, superpay, super_user_id, order_id, game_id);
                            dialog.h5Status = payResult(response);
                            dialog.show();
                        } else {
                            buy(superpay.getGood_id(), order_id, response);
                        }
                    } else {
                        // A refused order shows the server's message in a dialog and a toast, and
                        // the game hears a defeat with the whole reply.
                        new WarnDialog(activity, isOpen, "결제 주문 실패\n" + joPay.getString("msg")).show(activity.getFragmentManager(), "warnDialog");
                        send_pay_listen_defeat(response);
                        toastUtils.show(joPay.getString("msg"));
                    }
                } catch (Exception e) {
                    send_pay_listen_defeat(response);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, Constant.PAY_ERROR + " " + e);
                send_pay_listen_not_network(Constant.NOT_WEB);
            }
        });
    }

    /**
     * A good the server sells for GM coins (the order's gm_code): the coin dialog; for vouchers (the
     * order's voucher): the voucher dialog. Their result reaches the game.
     */
    private void payWithCoins(SupersdkPay superpay, String gmCode, final String order) {
        // The dialog is built with the order id and the gm code. Its result handler reports the
        // whole order reply to the game.
        PaymentDialog dialog = new PaymentDialog(activity, order_id, gmCode, superpay);
        dialog.h5Status = payResult(order);
        dialog.dialog.show();
    }

    /** The coin or voucher dialog's result, for the game's pay listener. */
    private H5ShowInterfaceStatus payResult(final String order) {
        // Success and failure both carry the order reply unchanged, so the game's pay listener
        // gets the server's order data either way.
        return new H5ShowInterfaceStatus() {
            @Override
            public void H5ShowSuccess() {
                send_pay_listen_success(order);
            }

            @Override
            public void H5ShowFail() {
                send_pay_listen_defeat(order);
            }
        };
    }

    private void buy(String goodId, final String orderId, final String receipt) {
        // Queries one in-app product by the good id. A failing query, or one with no matching
        // product, ends as PAY_FAILURE before any purchase flow opens.
        GooglePayCommonUtils.querySkuDetailsAsync(new ProductQuery(BillingClient.ProductType.INAPP, Collections.singletonList(goodId)),
                (result, details) -> {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
                        // Only the first product detail is bought. The order reply becomes the
                        // receipt kept in the pending record.
                        GooglePayCommonUtils.googlePay(activity, BillingClient.ProductType.INAPP, receipt, details.get(0), orderId);
                    } else {
                        send_pay_listen_defeat(Constant.PAY_FAILURE);
                    }
                });
    }

    /** Google Play has the money: the server confirms the order, then the game hears of it. */
    @Override
    public void onPurchaseConsumed(final String orderId, String productId, final String purchaseToken) {
        // Runs for a fresh consume and for each consumed record replayed at start, so the order
        // may come from an earlier run.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", orderId);
        params.put("product_id", productId);
        params.put("purchase_token", purchaseToken);
        params.put("game_id", game_id);
        params.put("super_user_id", super_user_id);
        HttpFactory.postDataAsync(Constant.PAY_RESULT, params, new HttpFactory.ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A code other than 200, or a reply that fails to parse, is a defeat, and the
                    // consumed record is kept.
                    if (new JSONObject(response).getInt("code") != 200) {
                        send_pay_listen_defeat(response);
                        return;
                    }
                } catch (Exception e) {
                    send_pay_listen_defeat(response);
                    return;
                }
                // The consumed record is removed only after a 200, so a refused confirmation or a
                // network error leaves it for the next run to replay.
                GoogleBillingUtil.getInstance().removeConsumeRecord(purchaseToken);
                send_pay_listen_success(response);
                // Analytics fire only for this run's child_pay order; any order whose id differs
                // from order_id skips them.
                if (currentPay != null && orderId.equals(order_id)) {
                    app.analytics.AnalyticsTracker.getInstance().trackPurchase(activity, currentPay);
                    currentPay = null;
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e(Constant.tagError, Constant.PAY_ERROR + " " + e);
                send_pay_listen_not_network(Constant.NOT_WEB);
            }
        });
    }

    @Override
    public void onPurchaseFailed(String orderId, int responseCode) {
        // Each failure, whether a cancel or an error, reaches the game as PAY_CANCEL.
        currentPay = null;
        send_pay_listen_defeat(Constant.PAY_CANCEL);
    }

    @Override
    public void game_info(GameInfor infor) {
        // Role reports use the shared setData, which on success also brings up the tool ball and
        // binds the push service.
        setData(infor);
    }
}
