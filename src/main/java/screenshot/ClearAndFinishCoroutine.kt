/*
 * Passes each still-existing file from the fragment's file flow to FileDeleter.INSTANCE, then,
 * once the flow completes, clears the fragment's upload URLs and finishes its activity.
 */
package screenshot

import kotlinx.coroutines.CoroutineScope

internal class ClearAndFinishCoroutine(private val fragment: ScreenshotFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 1. 清空彻底删除文件
        fragment.fileFlow.collect(ExistingFileCollector(
            FileDeleter.INSTANCE
        ))
        // 1.5 清空上传的图片url
        fragment.uploadUrls.clear()
        // 2. 关闭当前activity
        fragment.requireActivity().finish()

    }
}
