/*
 * Changes the presenter's reducer folds into NameViewState; InputsError is one more subclass.
 */
package com.quavedor.feature.settings.editprofile.name

sealed class PartialStateChange {
    object Idle : PartialStateChange()

    object Save : PartialStateChange()

    object Retry : PartialStateChange()

    object Dismiss : PartialStateChange()
}
