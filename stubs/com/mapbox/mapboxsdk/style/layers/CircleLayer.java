// Stand-in for the map SDK's circle layer (see Layer.java).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class CircleLayer extends Layer {
  public CircleLayer(String id, String sourceId) { super(id, sourceId); }
  public CircleLayer withProperties(PropertyValue<?>... values) { setProperties(values); return this; }
  public CircleLayer withFilter(Expression filter) { setFilter(filter); return this; }
  public PropertyValue<String> getCircleColor() { return property("circle-color"); }
  public PropertyValue<Float> getCircleRadius() { return property("circle-radius"); }
  public PropertyValue<Float> getCircleOpacity() { return property("circle-opacity"); }
  /**
   * Unset gives dark grey, not the SDK's default black; radius goes undrawn.
   */
  @Override public int displayColor() { return colorOf("circle-color"); }
}
