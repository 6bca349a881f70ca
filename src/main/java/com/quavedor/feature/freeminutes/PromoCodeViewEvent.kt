/*
 * Events the view emits; each request maps to one RetryAction.
 */
package com.quavedor.feature.freeminutes

sealed class PromoCodeViewEvent {
    object PromoCodeRequestEvent : PromoCodeViewEvent()
}
