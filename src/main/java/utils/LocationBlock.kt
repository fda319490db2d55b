package utils

import android.content.Context
import com.calrevex.tracker.numbertracker.utils.AppUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that resolves the place at a point: its address line goes to onPlace on the
 * main thread (nothing when no address is found).
 */
class LocationBlock(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double,
    private val onPlace: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUtils.fetchAddress(context, latitude, longitude) { full, _, _ -> onPlace(full) }
    }
}
