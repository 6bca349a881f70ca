package com.quavedor.feature.map.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import com.quavedor.common.getRequiredStyledDrawable
import com.quavedor.common.toBitmap
import com.quavedor.feature.map.marker.IconListener
import com.quavedor.feature.map.marker.MarkerDrawables
import space.electra.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Marker-icon bitmap registry. Merges two data sources:
 *
 * 1. **Static icons** provided by [resourceProvider].
 * 2. **Colored variants**: tinted versions of a generic icon, registered lazily in
 *    [ensureColoredIcon] and pushed directly to registered listeners.
 *
 * The two layers share the same public surface:
 * - `createBitmaps()` merges both into a single map
 * - `addListener` / `removeListener` notify on colored icon creation
 * - `resolveIconName` resolves a static icon name OR a colored variant name
 */
internal class IconDrawableCache(
    private val iconSize: Int,
    private val iconPrefix: String,
    private val padding: Int,
    private val radius: Int,
    private val strokeWidth: Int,
    private val shadowSize: Int,
    private val marginSize: Int,
) : BitmapProvider {

    private val resourceProvider = DrawableResourceProvider(
        iconSize, iconPrefix, padding, radius, strokeWidth, shadowSize, marginSize,
    )

    // ─── Colored derived data ─────────────────────────────────────────────
    private val coloredIcons = ConcurrentHashMap<String, ColoredIconData>()
    private val listeners = CopyOnWriteArrayList<IconListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    // ─── Colored-icon helpers ─────────────────────────────────────────────

    private fun buildLayerDrawable(
        context: Context,
        iconWidth: Int,
        iconId: Int,
        padding: Int,
        radius: Int,
        strokeWidth: Int,
        shadowSize: Int,
        margin: Int,
        color: Int,
    ): LayerDrawable {
        // mutate() keeps the tint on this instance instead of shared resource state. A
        // GradientDrawable background gets a solid fill; any other background is tinted. Only the
        // background layer takes the color.
        val pinDrawable: Drawable = context.getRequiredStyledDrawable(iconWidth, margin).mutate().apply {
            if (this is LayerDrawable) {
                val backgroundLayer = findDrawableByLayerId(R.id.backgroundLayer)
                if (backgroundLayer != null) {
                    if (backgroundLayer is GradientDrawable) {
                        backgroundLayer.setColor(color)
                    } else {
                        backgroundLayer.setTint(color)
                    }
                }
            }
        }
        // The icon layer is not tinted.
        val iconDrawable: Drawable = context.getRequiredStyledDrawable(iconId, margin)
        return MarkerDrawables.buildLayerDrawable(
            context, margin, padding, radius, strokeWidth, shadowSize, pinDrawable, iconDrawable
        )
    }

    private fun ensureColoredIcon(iconName: String, color: Int): String {
        // Colored ids append the tint to the resolved name, e.g. "pin_fast_2" with color 50 gives
        // "pin_fast_2_50"; a negative ARGB int keeps its minus sign.
        val idColor = "${iconName}_$color"
        // Only the first request for a name/color pair registers it and notifies listeners; repeat
        // calls just return the same id.
        if (coloredIcons[idColor] == null) {
            // The lookup runs before registration, so an unknown name throws without leaving an
            // entry. It expects the full scale-suffixed key.
            val iconId = resourceProvider.findIconId(iconName)
                ?: error("Drawable doesn't exist $iconName")

            // Registered before notifying, so listeners added later still get this variant through
            // createBitmaps.
            if (coloredIcons.putIfAbsent(idColor, ColoredIconData(iconName, color)) != null) return idColor

            // Each listener gets its own bitmap built from its own context on the calling thread;
            // only the delivery is posted to the main looper.
            listeners.forEach { loader ->
                val layerDrawable = buildLayerDrawable(
                    loader.context,
                    iconSize,
                    iconId,
                    padding,
                    radius,
                    strokeWidth,
                    shadowSize,
                    marginSize,
                    color,
                )
                val bitmap = layerDrawable.toBitmap()
                // Hand the new bitmap to the listener on the main thread.
                mainHandler.post(BitmapDelivery(loader, bitmap, idColor))
            }
        }
        return idColor
    }

    /**
     * Runnable posted to the main looper that delivers a lazily-built colored-icon bitmap to a
     * single [IconListener].
     */
    private class BitmapDelivery(
        private val loader: IconListener,
        private val bitmap: Bitmap,
        private val idColor: String,
    ) : Runnable {
        override fun run() {
            loader.addIcon(idColor, bitmap)
        }
    }

    /**
     * Build a [LayerDrawable] for every colored icon registered so far, keyed by its colored name.
     */
    private fun buildColoredDrawables(context: Context): Map<String, LayerDrawable> {
        // ConcurrentHashMap iteration is weakly consistent, so icons registered meanwhile may or
        // may not be included.
        return coloredIcons.entries.associate { (layerId, data) ->
            val iconId = resourceProvider.findIconId(data.genericIconName)
                ?: error("Drawable doesn't exist ${data}.genericIconName")
            layerId to buildLayerDrawable(
                context, iconSize, iconId, padding, radius, strokeWidth, shadowSize, marginSize, data.color,
            )
        }
    }

    override fun createBitmaps(context: Context): Map<String, Bitmap> {
        val regular = resourceProvider.createBitmaps(context)
        val colored = buildColoredDrawables(context).mapValues { (_, drawable) ->
            drawable.toBitmap()
        }
        // On a key clash the colored bitmap wins, since the right-hand map overrides.
        return regular + colored
    }

    /**
     * Duplicates are allowed: a listener added twice gets every colored bitmap twice, and
     * removeListener drops only one occurrence.
     */
    fun addListener(listener: IconListener): Boolean = listeners.add(listener)
    fun removeListener(listener: IconListener): Boolean = listeners.remove(listener)

    /**
     * Resolve an icon identifier for a marker being registered.
     *
     * Handles both branches:
     * - [connectorSpeed] is null → delegate to [resourceProvider.resolveIconName] (static icons).
     * - [connectorSpeed] is non-null → resolve the base icon via [resolveIconName], then create a
     *   colored variant with [connectorSpeed].
     */
    fun resolveIconName(iconName: String?, defaultName: String?, connectorSpeed: Int?): String =
        resourceProvider.resolveIconName(iconName, defaultName).let { name ->
            connectorSpeed?.let { ensureColoredIcon(name, it) } ?: name
        }
}
