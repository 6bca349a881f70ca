/*
 * Defines four singleton event cases for the name editor: save, dismiss, cancel and retry.
 */
package com.quavedor.feature.settings.editprofile.name

sealed class EditNameEvent {
    object Save : EditNameEvent()
    object Dismiss : EditNameEvent()
    object Cancel : EditNameEvent()
    object Retry : EditNameEvent()
}
