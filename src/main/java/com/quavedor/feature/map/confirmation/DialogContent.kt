/*
 * Holds a dialog's title and message text as an immutable value pair.
 */
package com.quavedor.feature.map.confirmation

data class DialogContent(
  val title: String,
  val message: String
)
