// Stand-in for the map SDK's symbol layer (see Layer.java).
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import java.util.HashMap;
import java.util.Map;

public class SymbolLayer extends Layer {
  public SymbolLayer(String id, String sourceId) { super(id, sourceId); }
  public SymbolLayer withProperties(PropertyValue<?>... values) { setProperties(values); return this; }
  /**
   * The filter is only stored: neither drawing nor queryRenderedFeatures applies it, unlike the
   * SDK, which shows and returns only matching features.
   */
  public SymbolLayer withFilter(Expression filter) { setFilter(filter); return this; }
  public PropertyValue<String> getIconImage() { return property("icon-image"); }
  /**
   * An unset property comes back as a PropertyValue with a null value, where the SDK returns the
   * style default, such as 1 for icon-size or 16 for text-size.
   */
  public PropertyValue<Float> getIconSize() { return property("icon-size"); }
  public PropertyValue<String> getTextField() { return property("text-field"); }
  public PropertyValue<String> getTextColor() { return property("text-color"); }
  public PropertyValue<Float> getTextSize() { return property("text-size"); }
  public PropertyValue<String> getSymbolPlacement() { return property("symbol-placement"); }
  public PropertyValue<Float> getSymbolSpacing() { return property("symbol-spacing"); }
  public PropertyValue<Boolean> getSymbolAvoidEdges() { return property("symbol-avoid-edges"); }
  public PropertyValue<String> getSymbolZOrder() { return property("symbol-z-order"); }
  public PropertyValue<Boolean> getIconAllowOverlap() { return property("icon-allow-overlap"); }
  public PropertyValue<Boolean> getIconIgnorePlacement() { return property("icon-ignore-placement"); }
  public PropertyValue<Boolean> getIconOptional() { return property("icon-optional"); }
  public PropertyValue<String> getIconRotationAlignment() { return property("icon-rotation-alignment"); }
  public PropertyValue<String> getIconTextFit() { return property("icon-text-fit"); }
  public PropertyValue<Float[]> getIconTextFitPadding() { return property("icon-text-fit-padding"); }
  public PropertyValue<Float> getIconRotate() { return property("icon-rotate"); }
  public PropertyValue<Float> getIconPadding() { return property("icon-padding"); }
  public PropertyValue<Boolean> getIconKeepUpright() { return property("icon-keep-upright"); }
  public PropertyValue<Float[]> getIconOffset() { return property("icon-offset"); }
  public PropertyValue<String> getIconAnchor() { return property("icon-anchor"); }
  public PropertyValue<String> getIconPitchAlignment() { return property("icon-pitch-alignment"); }
  public PropertyValue<String> getTextPitchAlignment() { return property("text-pitch-alignment"); }
  public PropertyValue<String> getTextRotationAlignment() { return property("text-rotation-alignment"); }
  public PropertyValue<String[]> getTextFont() { return property("text-font"); }
  public PropertyValue<Float> getTextMaxWidth() { return property("text-max-width"); }
  public PropertyValue<Float> getTextLineHeight() { return property("text-line-height"); }
  public PropertyValue<Float> getTextLetterSpacing() { return property("text-letter-spacing"); }
  public PropertyValue<String> getTextJustify() { return property("text-justify"); }
  public PropertyValue<String> getTextAnchor() { return property("text-anchor"); }
  public PropertyValue<Float> getTextMaxAngle() { return property("text-max-angle"); }
  public PropertyValue<Float> getTextRotate() { return property("text-rotate"); }
  public PropertyValue<Float> getTextPadding() { return property("text-padding"); }
  public PropertyValue<Boolean> getTextKeepUpright() { return property("text-keep-upright"); }
  public PropertyValue<String> getTextTransform() { return property("text-transform"); }
  public PropertyValue<Float[]> getTextOffset() { return property("text-offset"); }
  public PropertyValue<Boolean> getTextAllowOverlap() { return property("text-allow-overlap"); }
  public PropertyValue<Boolean> getTextIgnorePlacement() { return property("text-ignore-placement"); }
  public PropertyValue<Boolean> getTextOptional() { return property("text-optional"); }
  public PropertyValue<Float> getIconOpacity() { return property("icon-opacity"); }
  public PropertyValue<String> getIconColor() { return property("icon-color"); }
  public PropertyValue<String> getIconHaloColor() { return property("icon-halo-color"); }
  public PropertyValue<Float> getIconHaloWidth() { return property("icon-halo-width"); }
  public PropertyValue<Float> getIconHaloBlur() { return property("icon-halo-blur"); }
  public PropertyValue<Float[]> getIconTranslate() { return property("icon-translate"); }
  public PropertyValue<String> getIconTranslateAnchor() { return property("icon-translate-anchor"); }
  public PropertyValue<Float> getTextOpacity() { return property("text-opacity"); }
  public PropertyValue<String> getTextHaloColor() { return property("text-halo-color"); }
  public PropertyValue<Float> getTextHaloWidth() { return property("text-halo-width"); }
  public PropertyValue<Float> getTextHaloBlur() { return property("text-halo-blur"); }
  public PropertyValue<Float[]> getTextTranslate() { return property("text-translate"); }
  public PropertyValue<String> getTextTranslateAnchor() { return property("text-translate-anchor"); }
  /**
   * An unset colour gives dark grey here; the SDK gives the style default, black for icon and text
   * colour and transparent for the halos.
   */
  public int getIconColorAsInt() { return colorOf("icon-color"); }
  public int getIconHaloColorAsInt() { return colorOf("icon-halo-color"); }
  public int getTextColorAsInt() { return colorOf("text-color"); }
  public int getTextHaloColorAsInt() { return colorOf("text-halo-color"); }
  public TransitionOptions getIconColorTransition() { return transition("icon-color"); }
  /**
   * Transitions are only stored and never animate, where the SDK fades paint values over them; an
   * unset one reads back as zero duration and delay.
   */
  public void setIconColorTransition(TransitionOptions options) { transitions.put("icon-color", options); }
  public TransitionOptions getIconHaloBlurTransition() { return transition("icon-halo-blur"); }
  public void setIconHaloBlurTransition(TransitionOptions options) { transitions.put("icon-halo-blur", options); }
  public TransitionOptions getIconHaloColorTransition() { return transition("icon-halo-color"); }
  public void setIconHaloColorTransition(TransitionOptions options) { transitions.put("icon-halo-color", options); }
  public TransitionOptions getIconHaloWidthTransition() { return transition("icon-halo-width"); }
  public void setIconHaloWidthTransition(TransitionOptions options) { transitions.put("icon-halo-width", options); }
  public TransitionOptions getIconOpacityTransition() { return transition("icon-opacity"); }
  public void setIconOpacityTransition(TransitionOptions options) { transitions.put("icon-opacity", options); }
  public TransitionOptions getIconTranslateTransition() { return transition("icon-translate"); }
  public void setIconTranslateTransition(TransitionOptions options) { transitions.put("icon-translate", options); }
  public TransitionOptions getTextColorTransition() { return transition("text-color"); }
  public void setTextColorTransition(TransitionOptions options) { transitions.put("text-color", options); }
  public TransitionOptions getTextHaloBlurTransition() { return transition("text-halo-blur"); }
  public void setTextHaloBlurTransition(TransitionOptions options) { transitions.put("text-halo-blur", options); }
  public TransitionOptions getTextHaloColorTransition() { return transition("text-halo-color"); }
  public void setTextHaloColorTransition(TransitionOptions options) { transitions.put("text-halo-color", options); }
  public TransitionOptions getTextHaloWidthTransition() { return transition("text-halo-width"); }
  public void setTextHaloWidthTransition(TransitionOptions options) { transitions.put("text-halo-width", options); }
  public TransitionOptions getTextOpacityTransition() { return transition("text-opacity"); }
  public void setTextOpacityTransition(TransitionOptions options) { transitions.put("text-opacity", options); }
  public TransitionOptions getTextTranslateTransition() { return transition("text-translate"); }
  public void setTextTranslateTransition(TransitionOptions options) { transitions.put("text-translate", options); }
  private final Map<String, TransitionOptions> transitions = new HashMap<>();
  private TransitionOptions transition(String name) {
    TransitionOptions options = transitions.get(name);
    return options != null ? options : new TransitionOptions(0, 0);
  }
  /**
   * Symbols are drawn as plain 8 dp dots in this colour, with icon image and text left out, where
   * the SDK draws the icon and label; an icon-color set to exactly dark grey falls through to
   * text-color.
   */
  @Override public int displayColor() {
    int icon = colorOf("icon-color");
    return icon != Color.DKGRAY ? icon : colorOf("text-color");
  }
}
