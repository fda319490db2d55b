/*
 * Draws a translucent filled circle centred in the view, with a fixed image centred on top of it.
 * The image is rasterised once in init at the drawable's intrinsic size, so onDraw only has to
 * position it; setRadius changes the circle and requests a redraw.
 */
package com.calrevex.tracker.numbertracker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.calrevex.tracker.numbertracker.R

class CircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint = Paint()
    private var radius: Int = 90 // Default radius
    private val bitmap: Bitmap
    private val boundsRect = Rect()

    init {
        // The literal exceeds the Int range, hence toInt; its top byte 0x80 is the alpha, about
        // half opacity.
        paint.color = 0x8022D385.toInt() // Set circle fill color
        paint.style = Paint.Style.FILL

        // Render the drawable into a bitmap at its intrinsic size
        val drawable = context.getDrawable(R.drawable.ic_man)!!
        // createBitmap rejects non-positive sizes, so the drawable must report an intrinsic width
        // and height.
        bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2
        val centerY = height / 2

        // Draw circle
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)

        // Calculate image bounds
        val left = centerX - bitmap.width / 2
        // Uses integer halves: a 300x200 view with a 48x48 bitmap gives centre (150,100) and
        // bounds 126,76 to 174,124.
        val top = centerY - bitmap.height / 2
        val right = left + bitmap.width
        val bottom = top + bitmap.height
        boundsRect.set(left, top, right, bottom)

        // Draw image in center
        canvas.drawBitmap(bitmap, null, boundsRect, null)
    }

    fun setRadius(newRadius: Int) {
        radius = newRadius
        invalidate() // Redraw view
    }
}
