/*
 * Maps a possibly absent vehicle model to whether its supported actions include NUDGE. An empty
 * optional or a null action list gives false.
 */
package com.quavedor.feature.map.rental.views.honk

import app.rental.config.VehicleModel
import com.quavedor.common.Optional
import io.reactivex.functions.Function

object NudgeTagFilter : Function<Optional<VehicleModel>, Boolean> {
    override fun apply(it: Optional<VehicleModel>): Boolean {
        return it.unwrap()?.supportedActions?.contains(HonkPresenter.nudgeTag) ?: false
    }
}
