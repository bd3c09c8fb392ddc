package floatmenu;

/**
 * What a ball does when its FloatingPopupView closes: re-arm its edge hide and forget the popup.
 */
public interface PopupDismissCallback {
    void dismiss();
}
