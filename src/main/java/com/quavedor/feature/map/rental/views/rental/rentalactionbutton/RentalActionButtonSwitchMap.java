/*
 * Holds two lookup tables that turn enum ordinals into small case numbers, so that code can switch
 * by int over ModelAction values and over VehicleActionState.RentalActionStatus values. Both
 * arrays are filled once, in the static initializer, when the class is first used.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton;

import app.rental.config.ModelAction;
import com.quavedor.feature.map.rental.state.VehicleActionState;

/**
 * Ordinal lookup tables for switching over vehicle actions and rental action progress.
 */
public final class RentalActionButtonSwitchMap {
    /**
     * Sized to the full ModelAction count. Any action not assigned below keeps the default 0,
     * which matches none of the case numbers 1 to 3.
     */
    public static final int[] $SwitchMap$app$core$vehicle$model$action$ModelAction = new int[ModelAction.values().length];
    public static final int[] $SwitchMap$com$quavedor$feature$map$vehicle$action$RentalActionState$Progress;

    static {
        $SwitchMap$app$core$vehicle$model$action$ModelAction[ModelAction.NUDGE.ordinal()] = 1;
        $SwitchMap$app$core$vehicle$model$action$ModelAction[ModelAction.UNLOCK_TOP_CASE.ordinal()] = 2;
        $SwitchMap$app$core$vehicle$model$action$ModelAction[ModelAction.UNLOCK_SEAT.ordinal()] = 3;
        // This array must be allocated before the three writes that follow. It is sized by
        // RentalActionStatus, and maps IN_PROGRESS to 1, SUCCESS to 2 and NONE to 3.
        $SwitchMap$com$quavedor$feature$map$vehicle$action$RentalActionState$Progress = new int[VehicleActionState.RentalActionStatus.values().length];
        $SwitchMap$com$quavedor$feature$map$vehicle$action$RentalActionState$Progress[VehicleActionState.RentalActionStatus.IN_PROGRESS.ordinal()] = 1;
        $SwitchMap$com$quavedor$feature$map$vehicle$action$RentalActionState$Progress[VehicleActionState.RentalActionStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$quavedor$feature$map$vehicle$action$RentalActionState$Progress[VehicleActionState.RentalActionStatus.NONE.ordinal()] = 3;
    }
}
