package app.agreement;

/**
 * Hears whether the user agreed. The click listeners report their results to the stored callback.
 */
public interface AgreementCallback {
    void onPrivacyResult(boolean isAllChecked);
}
