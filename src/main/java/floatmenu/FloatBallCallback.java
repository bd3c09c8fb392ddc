/*
 * Methods a host implements; FloatBallView stores one and passes it to each FloatingPopupView it
 * opens.
 */
package floatmenu;

public interface FloatBallCallback {

	void goKefu(String url);

	void logout_();

	void goHome();

	void onExit();

	void onMain();

	void onIMGM();

	void onAcitivty();


}
