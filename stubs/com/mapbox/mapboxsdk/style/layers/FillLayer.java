// Stand-in for the map SDK's fill layer (see Layer.java).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class FillLayer extends Layer {
  public FillLayer(String id, String sourceId) { super(id, sourceId); }
  public FillLayer withProperties(PropertyValue<?>... values) { setProperties(values); return this; }
  public FillLayer withFilter(Expression filter) { setFilter(filter); return this; }
  public PropertyValue<String> getFillColor() { return property("fill-color"); }
  /**
   * Unset gives dark grey here, not the SDK's default black.
   */
  public int getFillColorAsInt() { return colorOf("fill-color"); }
  public PropertyValue<Float> getFillOpacity() { return property("fill-opacity"); }
  @Override public int displayColor() { return colorOf("fill-color"); }
}
