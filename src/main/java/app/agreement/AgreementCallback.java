package app.agreement;

/**
 * Declares no methods. The click listeners cast the stored callback to report results.
 */
public interface AgreementCallback {
    void onPrivacyResult(boolean isAllChecked);
}
