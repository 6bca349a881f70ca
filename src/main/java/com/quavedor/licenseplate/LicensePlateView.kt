/*
 * Shows a LicensePlate as a single child view, rebuilt only when licensePlate changes to a
 * different value. Setting null hides the view. Otherwise the number, stripped of whitespace, is
 * drawn as a bitmap by the PlateDrawer registered for its kind. It falls back to plain text when
 * there is no such drawer or the drawer returns an error. The tint color read from the layout
 * attributes at construction is applied to either form.
 */
package com.quavedor.licenseplate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import com.quavedor.common.error.ErrorTracker
import kotlin.properties.Delegates

/**
 * A view for displaying [LicensePlate].
 *
 */
class LicensePlateView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Set this property to use this view to display a [LicensePlate].
     */
    var licensePlate: LicensePlate? by Delegates.observable<LicensePlate?>(null) { p, oldValue, newValue ->
        if (oldValue != newValue) {
            // Removes the previous plate without a layout pass; requestLayout below triggers one
            // after the new child is added.
            removeAllViewsInLayout()
            if (newValue == null) {
                visibility = View.GONE

            } else {
                visibility = View.VISIBLE
                // "AB 12 CD" becomes "AB12CD" for both the renderer and the text fallback.
                val plateNumber = newValue.number.replace("\\s".toRegex(), "")

                // A null or unregistered kind gives no drawer, so the text plate is used.
                val drawer = PlateDrawerRegistry.getDrawer(newValue.kind)
                val view = drawer?.resolveRenderer(plateNumber, context)?.let {
                    when (it) {
                        is Either.Right -> inflateBitmapPlate(it.b)
                        is Either.Left -> {
                            // A Left is logged and mapped to null, so rendering errors also fall
                            // back to the text plate.
                            ErrorTracker.errorTracker().warning("Error while rendering license plate",  it.a)
                            null
                        }
                    }
                } ?: inflateTextPlate(plateNumber)

                addView(view)
            }

            requestLayout()
        }
    }

    private var tint: ColorStateList? = null

    init {
        attributeSet?.let { readStyle(it) }
    }

    private fun applyTint(view: TextView, list: ColorStateList) {
        view.setTextColor(list)
        view.background?.takeIf { it is GradientDrawable }?.let {
            // mutate() keeps the stroke change from reaching other views that share this
            // drawable's state.
            val bg = it.mutate() as GradientDrawable
            bg.setStroke(context.resources.getDimensionPixelSize(R.dimen.license_plate_frame_width), list)
            view.background = bg
        }
    }

    private fun readStyle(attrs: AttributeSet, defStyleAttr: Int = 0) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.license_plate_view, defStyleAttr, 0).run {
            tint = getColorStateList(R.styleable.license_plate_view_color)
            recycle()
        }
    }

    private fun inflateBitmapPlate(renderer: PlateRenderer): View {
        // renderer.size is used directly as the pixel dimensions of the bitmap the renderer draws
        // into.
        val bitmap = Bitmap.createBitmap(renderer.size.width, renderer.size.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        renderer.draw(canvas)
        val view = LayoutInflater.from(context).inflate(R.layout.bitmap_license_plate_layout, this, false)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
        imageView.setImageBitmap(bitmap)

        tint?.let {
            imageView.imageTintList = it
        }

        return view
    }

    private fun inflateTextPlate(text: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.default_view, this, false)
        val textView = view.findViewById<TextView>(R.id.defaultLicensePlate)
        textView.text = text

        tint?.let {
            applyTint(textView, it)
        }

        return view
    }
}
