/*
 * Each invoke builds a new SwitchTagAdapter whose lambda forwards the received switch tag to the
 * group's notifySwitchChange.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import com.quavedor.common.view.switchlist.SwitchTagAdapter

internal class ErrorDismissalTagAdapterFactory(
    private val group: PolicyErrorDismissalViewGroup
) : () -> SwitchTagAdapter {
    override fun invoke(): SwitchTagAdapter {
        return SwitchTagAdapter { switchTag -> group.notifySwitchChange(switchTag) }
    }
}
