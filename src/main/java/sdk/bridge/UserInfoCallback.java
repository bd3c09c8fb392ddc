package sdk.bridge;

// Callback from GameJsBridge back to its host.
public interface UserInfoCallback {
    void onGetUserInfo(String userInfo);

    void openUrl(String url);
}
