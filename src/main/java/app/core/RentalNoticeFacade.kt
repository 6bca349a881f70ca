package app.core

import android.content.Context
import io.reactivex.Maybe

/**
 * Checks rental notice state for a system, returning the result as an asynchronous Maybe.
 */
interface RentalNoticeFacade {
    fun checkRentalNotice(context: Context, system: String): Maybe<StartRentalNoticeResult>
}
