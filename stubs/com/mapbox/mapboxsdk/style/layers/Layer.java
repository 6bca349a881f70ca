// Stand-ins for the map SDK's layers (their properties live in native code that can't run here):
// each keeps its id, source, filter, zoom range and the property values the code sets, by name;
// the PropertyValue and Expression objects stay the SDK's served ones. Java, as the SDK is, so
// that Kotlin subclasses may declare members under the names of these getters.
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.utils.ColorUtils;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
  private final String id;
  private final String sourceId;
  private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();
  private Expression filter;
  private String sourceLayer;
  private float minZoom = 0f;
  private float maxZoom = 24f;
  /** The map whose style holds this layer (set by Style). */
  public MapboxMap attachedTo;

  Layer(String id, String sourceId) {
    this.id = id;
    this.sourceId = sourceId;
  }

  public String getId() { return id; }
  public String getSourceId() { return sourceId; }
  public Expression getFilter() { return filter; }
  public void setFilter(Expression filter) { this.filter = filter; }
  public String getSourceLayer() { return sourceLayer; }
  public void setSourceLayer(String sourceLayer) { this.sourceLayer = sourceLayer; }
  public float getMinZoom() { return minZoom; }
  public void setMinZoom(float zoom) { minZoom = zoom; }
  public float getMaxZoom() { return maxZoom; }
  public void setMaxZoom(float zoom) { maxZoom = zoom; }

  public void setProperties(PropertyValue<?>... values) {
    for (PropertyValue<?> value : values) properties.put(value.name, value);
  }

  @SuppressWarnings("unchecked")
  protected <T> PropertyValue<T> property(String name) {
    PropertyValue<?> value = properties.get(name);
    return value != null ? (PropertyValue<T>) value : new PropertyValue<>(name, (T) null);
  }

  /** Every property the code set, by its style-spec name. */
  public Map<String, PropertyValue<?>> getPropertyValues() {
    return Collections.unmodifiableMap(new LinkedHashMap<>(properties));
  }

  public PropertyValue<String> getVisibility() { return property("visibility"); }

  public boolean isVisible() {
    PropertyValue<?> value = properties.get("visibility");
    return value == null || !Property.NONE.equals(value.value);
  }

  public int displayColor() { return Color.DKGRAY; }

  protected int colorOf(String name) {
    PropertyValue<?> value = properties.get(name);
    if (value == null || !(value.value instanceof String)) return Color.DKGRAY;
    try {
      return ColorUtils.rgbaToColor((String) value.value);
    } catch (RuntimeException notRgba) {
      try {
        return Color.parseColor((String) value.value);
      } catch (RuntimeException unknown) {
        return Color.DKGRAY;
      }
    }
  }
}
