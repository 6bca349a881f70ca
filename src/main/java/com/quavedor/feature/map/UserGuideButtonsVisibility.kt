/*
 * Pairs the visibility of the parking-rules and riding-rules buttons; hidden() hides both.
 */
package com.quavedor.feature.map

data class UserGuideButtonsVisibility(
  val parkingRulesButton: ImageVisibility,
  val ridingRulesButton: ImageVisibility
) {
  companion object {
    fun hidden() = UserGuideButtonsVisibility(ImageVisibility.Hidden, ImageVisibility.Hidden)
  }
}
