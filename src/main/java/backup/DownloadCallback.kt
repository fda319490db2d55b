package backup

import com.amplifyframework.core.Consumer
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.amplifyframework.storage.result.StorageTransferProgress

/**
 * One of the three consumers Amplify's Storage.downloadFile takes, handing its value to the
 * download handler: 0 the progress, 1 the success, 2 the error.
 */
class DownloadCallback<T : Any>(private val handler: VcfDownloadHandler, private val which: Int) : Consumer<T> {
    override fun accept(value: T) {
        when (which) {
            0 -> handler.onProgress(value as StorageTransferProgress)
            1 -> handler.onSuccess(value as StorageDownloadFileResult)
            else -> handler.onError(value as StorageException)
        }
    }
}
