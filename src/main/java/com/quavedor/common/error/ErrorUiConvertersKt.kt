/*
 * Extension helpers that pair a Throwable with a UiError saying how to show it: a snackbar with
 * one message, a dialog with title and message, or a dialog with a message list. All three route
 * through toUiConvertibleThrowable.
 */
package com.quavedor.common.error

import androidx.annotation.StringRes

fun Throwable.toSnackbarUiConvertible(@StringRes messageRes: Int): UiConvertibleThrowable =
    toUiConvertibleThrowable(UiError.SnackbarError(messageRes))

fun Throwable.toDialogUiConvertible(@StringRes title: Int, @StringRes message: Int): UiConvertibleThrowable =
    toUiConvertibleThrowable(UiError.Dialog.Simple(title, message))

fun Throwable.toDialogWithListUiConvertible(
    @StringRes title: Int,
    @StringRes messagesRes: List<Int>
): UiConvertibleThrowable = toUiConvertibleThrowable(UiError.Dialog.SimpleList(title, messagesRes))

fun Throwable.toUiConvertibleThrowable(uiError: UiError): UiConvertibleThrowable =
    UiConvertibleThrowable(this, uiError)
