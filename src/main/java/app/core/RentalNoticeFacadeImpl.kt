package app.core

import android.content.Context
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * Returns a Maybe that emits Disabled for every context and system argument. Dagger can build it
 * directly through the injected constructor.
 */
internal class RentalNoticeFacadeImpl @Inject constructor() : RentalNoticeFacade {

    override fun checkRentalNotice(context: Context, system: String): Maybe<StartRentalNoticeResult> = Maybe.just(StartRentalNoticeResult.Disabled)
}
