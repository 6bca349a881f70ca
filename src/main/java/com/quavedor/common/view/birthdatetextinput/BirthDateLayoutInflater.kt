package com.quavedor.common.view.birthdatetextinput

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BirthDateInputBinding as ViewBirthdateTextInputLayoutBinding

/**
 * A [BirthDateLayoutInflater] object is a function that inflates a new View hierarchy with the
 * parent view.
 */
internal object BirthDateLayoutInflater : (LayoutInflater, ViewGroup) -> ViewBirthdateTextInputLayoutBinding {

    /**
     * Calls the binding's `inflate()` method.
     *
     * @return The ViewBirthdateTextInputLayoutBinding to refer to the underlying View.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ViewBirthdateTextInputLayoutBinding.inflate(inflater, parent)
}
