package app.agreement;

/**
 * Hears whether the user agreed. The click listeners cast the stored callback to report results.
 */
public interface AgreementCallback {
    void onPrivacyResult(boolean isAllChecked);
}
