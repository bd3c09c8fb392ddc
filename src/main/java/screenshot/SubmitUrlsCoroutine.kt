package screenshot

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class SubmitUrlsCoroutine(
    private val fragment: ScreenshotFragment
) {
    suspend operator fun invoke() {

        val urls = fragment.uploadUrls.joinToString(",")
        Log.i("Api", "uploadUrl:$urls")
        
        // Only the submit flow runs on IO; collection stays on the caller's dispatcher.
        fragment.createSubmitFlow(urls, fragment.etRemarks.text.toString())
            .flowOn(Dispatchers.IO)
            .collect(MainDispatchCollector(fragment))

    }
}
