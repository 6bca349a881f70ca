/*
 * Closed set of singleton effects, so a `when` over them can be exhaustive without `else`.
 */
package com.quavedor.feature.settings.editprofile.mail

sealed class EditMailEffect {
    object Save : EditMailEffect()
    object Retry : EditMailEffect()
    object Cancel : EditMailEffect()
    object Failure : EditMailEffect()
}
