/*
 * Combines a background and an icon into one LayerDrawable for map markers. Bitmap icons are
 * tinted with the theme's marker_icon_color attribute, or with the given default color if that
 * attribute is absent.
 */
package com.quavedor.feature.map.marker

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import com.quavedor.common.getThemeColor
import com.quavedor.common.toPxInt
import space.electra.R

object MarkerDrawables {
  fun buildLayerDrawable(
          context: Context,
          defaultColor: Int,
          insetLeft: Int,
          insetTop: Int,
          insetRight: Int,
          insetBottom: Int,
          background: Drawable,
          icon: Drawable
  ): LayerDrawable {

    // Only bitmap icons are tinted. mutate() gives this drawable its own state, so the tint does
    // not reach other drawables that share the same constant state.
    if (icon is BitmapDrawable) {
      icon.mutate().apply {
        setTint(
                context.getThemeColor(R.attr.marker_icon_color, defaultColor)
        )
      }
    }

    // The icon is the later layer, so it draws on top of the background.
    return LayerDrawable(
            arrayOf(
                    background,
                    icon
            )
    ).also { layerDrawable ->
      // The icon layer is only inset on versions below API 23
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // Index 1 is the icon, the second array entry; each inset is converted to pixels with
        // toPxInt before it is applied.
        layerDrawable.setLayerInset(
                1,
                insetLeft.toPxInt(),
                insetTop.toPxInt(),
                insetRight.toPxInt(),
                insetBottom.toPxInt()
        )
      }
    }
  }
}
