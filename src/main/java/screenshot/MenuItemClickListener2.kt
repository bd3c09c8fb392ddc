package screenshot

import android.util.Log
import kotlin.jvm.internal.Ref

							internal class MenuItemClickListener2(
	private val urlRef: Ref.ObjectRef<Any?>,
	private val dialog: ScreenShotDialog2,
) {
	operator fun invoke() {
		Log.i("Api", "picUrl${urlRef.element}")
		// The cast throws if the URL is still null or not a String.
		dialog.submitInfo(urlRef.element as String, dialog.getRemarkEdit()?.text.toString())
	}
}
