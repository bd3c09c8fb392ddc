/*
 * Logs the uploaded picture URL and submits it with the remark text through the dialog.
 */
package screenshot

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SubmitInfoWithRemark(
	private val urlRef: Ref.ObjectRef<Any?>,
	private val dialog: CheckInUploadDialog,
) : suspend CoroutineScope.() -> Unit {
	/**
	 * Delegates to the no-argument call so this can be launched as a coroutine block.
	 */
	override suspend fun invoke(p1: CoroutineScope) = invoke()

	operator fun invoke() {
		Log.i("Api", "picUrl${urlRef.element}")
		dialog.submitInfo(urlRef.element as String, dialog.remarkEdit?.text.toString())
	}
}
