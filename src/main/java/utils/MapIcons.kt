package utils

import android.content.Context
import android.graphics.Bitmap
import com.calrevex.tracker.numbertracker.utils.BitmapUtils

/** Marker icons for the map screens. */
object MapIcons {
    fun getBitmap(context: Context, resId: Int): Bitmap = BitmapUtils.fromDrawable(context, resId)
}
