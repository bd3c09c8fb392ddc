// Stand-in for Google Play Billing (not served here): the members the SDK calls. It answers unpaid:
// a purchase goes through only when a test has called approveNextPurchase().
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
