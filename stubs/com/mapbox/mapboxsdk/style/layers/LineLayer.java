// Stand-in for the map SDK's line layer (see Layer.java).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class LineLayer extends Layer {
  public LineLayer(String id, String sourceId) { super(id, sourceId); }
  public LineLayer withProperties(PropertyValue<?>... values) { setProperties(values); return this; }
  public LineLayer withFilter(Expression filter) { setFilter(filter); return this; }
  public PropertyValue<String> getLineColor() { return property("line-color"); }
  /**
   * Unset gives dark grey here, where the SDK gives the default black.
   */
  public int getLineColorAsInt() { return colorOf("line-color"); }
  public PropertyValue<Float> getLineOpacity() { return property("line-opacity"); }
  public PropertyValue<Float> getLineWidth() { return property("line-width"); }
  public PropertyValue<Float> getLineOffset() { return property("line-offset"); }
  @Override public int displayColor() { return colorOf("line-color"); }
}
