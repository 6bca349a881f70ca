/*
 * Supplies the six digit fields of a six-digit code input in order, read from its binding on each
 * call.
 */
package com.quavedor.common.view

internal class DigitEditTexts(sixDigitsCodeEditText: SixDigitsCodeEditText) : () -> List<BackspaceListenerEditText> {
  private val editText = sixDigitsCodeEditText

  override fun invoke() = SixDigitsCodeEditText.bindingOf(editText).run {
    listOf(
      digit1EditText,
      digit2EditText,
      digit3EditText,
      digit4EditText,
      digit5EditText,
      digit6EditText
    )
  }
}
