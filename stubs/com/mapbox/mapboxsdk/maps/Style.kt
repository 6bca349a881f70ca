// Stand-in for the map SDK's style (see MapView.kt): keeps the sources, layers and images the
// code adds, in order, under their ids.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source

class Style internal constructor(val uri: String?, private val map: MapboxMap) {
    internal var fullyLoaded = false
    private val sources = LinkedHashMap<String, Source>()
    private val layerList = mutableListOf<Layer>()
    private val images = HashMap<String, Bitmap>()

    fun interface OnStyleLoaded { fun onStyleLoaded(style: Style) }

    class Builder {
        var uri: String? = null
            private set
        fun fromUri(uri: String) = apply { this.uri = uri }
        fun fromUrl(url: String) = fromUri(url)
        internal fun build(map: MapboxMap) = Style(uri, map)
    }

    val isFullyLoaded get() = fullyLoaded
    val layers: List<Layer> get() = layerList.toList()
    val sourcesList: List<Source> get() = sources.values.toList()

    fun addSource(source: Source) {
        require(!sources.containsKey(source.id)) { "Source ${source.id} already exists" }
        sources[source.id] = source
        source.attachedTo = map
    }

    fun getSource(id: String): Source? = sources[id]

    @Suppress("UNCHECKED_CAST")
    fun <T : Source> getSourceAs(id: String): T? = sources[id] as T?

    fun removeSource(id: String): Boolean = sources.remove(id) != null
    fun removeSource(source: Source) = removeSource(source.id)

    fun addLayer(layer: Layer) = insert(layer, layerList.size)

    fun addLayerBelow(layer: Layer, below: String) =
        insert(layer, layerList.indexOfFirst { it.id == below }.takeIf { it >= 0 } ?: layerList.size)

    fun addLayerAbove(layer: Layer, above: String) =
        insert(layer, layerList.indexOfFirst { it.id == above }.takeIf { it >= 0 }?.plus(1) ?: layerList.size)

    fun addLayerAt(layer: Layer, index: Int) = insert(layer, index.coerceIn(0, layerList.size))

    private fun insert(layer: Layer, index: Int) {
        require(layerList.none { it.id == layer.id }) { "Layer ${layer.id} already exists" }
        layerList.add(index, layer)
        layer.attachedTo = map
    }

    fun getLayer(id: String): Layer? = layerList.firstOrNull { it.id == id }

    @Suppress("UNCHECKED_CAST")
    fun <T : Layer> getLayerAs(id: String): T? = getLayer(id) as T?

    fun removeLayer(id: String): Boolean = layerList.removeAll { it.id == id }
    fun removeLayer(layer: Layer) = removeLayer(layer.id)

    fun addImage(name: String, bitmap: Bitmap) { images[name] = bitmap }
    /**
     * The sdf flag is dropped and the bitmap kept as a plain image, where the SDK marks it so
     * icon-color can tint it.
     */
    fun addImage(name: String, bitmap: Bitmap, sdf: Boolean) { images[name] = bitmap }
    fun addImages(images: HashMap<String, Bitmap>) { this.images.putAll(images) }
    fun getImage(name: String): Bitmap? = images[name]
    fun removeImage(name: String) { images.remove(name) }
}
