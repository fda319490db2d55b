package com.calrevex.tracker.numbertracker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object BitmapUtils {
    /** The drawable as a bitmap, for a map marker; one with no size of its own is drawn at 1 px. */
    @JvmStatic
    fun fromDrawable(context: Context, @DrawableRes resId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, resId)!!
        if (drawable is BitmapDrawable) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
