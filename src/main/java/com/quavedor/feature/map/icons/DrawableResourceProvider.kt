package com.quavedor.feature.map.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.LayerDrawable
import app.core.DrawableIds
import com.quavedor.common.Optional
import com.quavedor.common.getRequiredStyledDrawable
import com.quavedor.common.toBitmap
import com.quavedor.common.toOptional
import com.quavedor.feature.map.marker.MarkerDrawables
import java.util.concurrent.ConcurrentHashMap

/**
 * Manages drawable resources and icon loading for map markers.
 *
 * @property baseResId Base resource ID for the map pin
 * @property iconPrefix Prefix for icon resources
 * @property padding Padding around icons
 * @property shadowSize Size of drop shadow
 */
internal class DrawableResourceProvider(

    private val baseResId: Int,
    private val iconPrefix: String,
    private val padding: Int,
    private val borderWidth: Int,
    private val radius: Int,
    private val shadowSize: Int,
    private val scale: Int,
) : BitmapProvider {
    /**
     * Name of the icon used when no other icon can be resolved
     */
    private val defaultIconName = buildString {
        // The default name is e.g. "pin_default_2" for prefix "pin" and scale 2. It is returned
        // without checking iconMap.
        append(iconPrefix)
        append("_default_")
        append(scale)
    }

    /**
     * The reflection scan is deferred to first use and, with the default lazy mode, runs once.
     */
    private val iconMap by lazy {
        loadIconIds(iconPrefix, scale)
    }

    /**
     * Cache for resolved icon names to avoid repeated resource lookups
     */
    private val resolvedNames: ConcurrentHashMap<String, Optional<String>> = ConcurrentHashMap()

    // ═══════════════════════════════════════════════════════════════════════
    // PUBLIC METHODS
    // ═══════════════════════════════════════════════════════════════════════

    override fun createBitmaps(context: Context): Map<String, Bitmap> =
        iconMap.mapValues { (_, iconResId) ->
            buildLayerDrawable(
                context,
                baseResId,
                iconResId,
                padding,
                borderWidth,
                radius,
                shadowSize,
                scale,
            ).toBitmap()
        }

    private fun buildLayerDrawable(
        context: Context,
        baseResId: Int,
        iconResId: Int,
        padding: Int,
        borderWidth: Int,
        radius: Int,
        dropShadowSize: Int,
        margin: Int,
    ): LayerDrawable {
        val pinDrawable = context.getRequiredStyledDrawable(baseResId, margin)
        val iconDrawable = context.getRequiredStyledDrawable(iconResId, margin)
        return MarkerDrawables.buildLayerDrawable(
            context,
            margin,
            padding,
            borderWidth,
            radius,
            dropShadowSize,
            pinDrawable,
            iconDrawable,
        )
    }

    private fun loadIconIds(iconPrefix: String, scale: Int): Map<String, Int> {
        // Keeps every DrawableIds field whose name contains the prefix anywhere. Each key is the
        // field name plus "_scale", and getInt(null) reads the static int value.
        val fields = DrawableIds::class.java.fields

        return fields.filter { field ->
            field.name.contains(iconPrefix)
        }.associate { field ->
            "${field.name}_$scale" to field.getInt(null)
        }
    }

    /**
     * Resolves an icon name to its full drawable resource name.
     * Uses caching to avoid repeated resolution of the same icons.
     *
     * @return The drawable resource name, or null if no such icon exists
     */
    private fun findIconName(iconName: String): String? {
        // Misses are cached as empty Optionals, so unknown names are not looked up again.
        val cached = resolvedNames[iconName]
        if (cached != null) {
            return cached.unwrap()
        }
        // Try exact match
        val directName = "${iconPrefix}_${iconName}_$scale".takeIf { iconMap.containsKey(it) }
        resolvedNames[iconName] = directName.toOptional()
        return directName
    }

    /**
     * Resolve and validate icon name
     */
    fun resolveIconName(preferred: String? = null, fallback: String? = null): String {
        // If no iconName resolves, use default
        return preferred?.let { findIconName(it) }
            ?: fallback?.let { findIconName(it) }
            ?: defaultIconName
    }

    /**
     * Takes the full scale-suffixed key produced by resolveIconName, not a bare icon name.
     */
    fun findIconId(mapboxIdentifier: String): Int? = iconMap[mapboxIdentifier]
}
