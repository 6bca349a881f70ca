// Stand-ins for the map SDK's layers (their properties live in native code that can't run here):
// each keeps its id, source, filter, zoom range and the property values the code sets, by name;
// the PropertyValue and Expression objects stay the SDK's served ones.
package com.mapbox.mapboxsdk.style.layers

import android.graphics.Color
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression

abstract class Layer internal constructor(val id: String, open val sourceId: String?) {
    internal var attachedTo: MapboxMap? = null
    private val properties = LinkedHashMap<String, PropertyValue<*>>()
    var filter: Expression? = null
    var sourceLayer: String? = null
    var minZoom = 0f
    var maxZoom = 24f

    fun setProperties(vararg values: PropertyValue<*>) {
        values.forEach { properties[it.name] = it }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> property(name: String): PropertyValue<T> = (properties[name] ?: PropertyValue<T>(name, null as T?)) as PropertyValue<T>

    /** Every property the code set, by its style-spec name. */
    val propertyValues: Map<String, PropertyValue<*>> get() = properties.toMap()

    val visibility: PropertyValue<String> get() = property("visibility")

    internal fun isVisible() = (properties["visibility"]?.value as? String) != Property.NONE

    internal open fun displayColor(): Int = Color.DKGRAY

    protected fun colorOf(name: String): Int =
        (properties[name]?.value as? String)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.DKGRAY
}

open class LineLayer(id: String, override val sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { this.filter = filter }
    val lineColor: PropertyValue<String> get() = property("line-color")
    val lineOpacity: PropertyValue<Float> get() = property("line-opacity")
    val lineWidth: PropertyValue<Float> get() = property("line-width")
    val lineOffset: PropertyValue<Float> get() = property("line-offset")
    override fun displayColor() = colorOf("line-color")
}

open class FillLayer(id: String, override val sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { this.filter = filter }
    val fillColor: PropertyValue<String> get() = property("fill-color")
    val fillOpacity: PropertyValue<Float> get() = property("fill-opacity")
    override fun displayColor() = colorOf("fill-color")
}

open class SymbolLayer(id: String, override val sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { this.filter = filter }
    val iconImage: PropertyValue<String> get() = property("icon-image")
    val iconSize: PropertyValue<Float> get() = property("icon-size")
    val textField: PropertyValue<String> get() = property("text-field")
    val textColor: PropertyValue<String> get() = property("text-color")
    val textSize: PropertyValue<Float> get() = property("text-size")
    override fun displayColor() = colorOf("icon-color").takeIf { it != Color.DKGRAY } ?: colorOf("text-color")
}

open class CircleLayer(id: String, override val sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { this.filter = filter }
    val circleColor: PropertyValue<String> get() = property("circle-color")
    val circleRadius: PropertyValue<Float> get() = property("circle-radius")
    val circleOpacity: PropertyValue<Float> get() = property("circle-opacity")
    override fun displayColor() = colorOf("circle-color")
}
