package sdk.bridge;

// Marker interface for the target of PopupJsBridge; implemented by WebMessageSender.
public interface ActionSink {
}
