/*
 * Plays a short sound when the rental activity moves from starting to active or from ending to
 * idle. Each new activity is paired with the one before it, the pair is classified as a
 * transition, the transition picks a raw sound resource, and zero ids are dropped before playback.
 * The player is kept in a property that releases the previous player whenever a new one is stored.
 */
package app.checkout

import android.content.Context
import android.media.MediaPlayer
import com.quavedor.common.applyIoSchedulers
import com.quavedor.common.pairWithPrevious
import com.quavedor.data.rental.model.RentalState
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SoundEffectPlayer(
    private val context: Context,
    activityController: ActivityController,
) {
    /**
     * Starts as null; each player stored through storePlayer releases the one held before it.
     */
    private var mediaPlayer by ReleasingProperty<MediaPlayer?>(null)

    init {
        activityController.activityObservable
            .observeOn(Schedulers.io())
            .pairWithPrevious()
            .skip(1) // the first pair has no previous activity (null)
            .map { (previous, next) -> resolveTransition(previous, next) }
            .map { transition -> soundEffectForTransition(transition) }
            .filter { resId -> resId != 0 }
            .applyIoSchedulers()
            .subscribe { resId -> play(resId) }
    }

    private enum class ActivityStateChangeEnum { RENTAL_STARTED, RENTAL_ENDED, OTHER }

    private fun resolveTransition(
        previous: RentalActivity,
        next: RentalActivity,
    ): ActivityStateChangeEnum = when {
        isRentalStarted(previous, next) -> ActivityStateChangeEnum.RENTAL_STARTED
        isRentalEnded(previous, next) -> ActivityStateChangeEnum.RENTAL_ENDED
        else -> ActivityStateChangeEnum.OTHER
    }

    private fun isRentalStarted(previous: RentalActivity, next: RentalActivity): Boolean =
        (previous is RentalActivity.ReservationState.StartingRental || previous is RentalActivity.StartingDirectRental) && next is RentalActivity.RentalPhase.ActiveRental

    /**
     * For example, EndingRental followed by any activity whose toActivity() equals
     * RentalState.Idle counts as ended.
     */
    private fun isRentalEnded(previous: RentalActivity, next: RentalActivity): Boolean =
        previous is RentalActivity.RentalPhase.EndingRental && next.toActivity() == RentalState.Idle

    private fun play(resId: Int) {
        // Creates a player for the resource, starts it at once and releases it when playback
        // completes.
        storePlayer(MediaPlayer.create(context, resId).also { player ->
            player.setOnCompletionListener { completedPlayer -> completedPlayer.release() }
            player.start()
        })
    }

    private fun soundEffectForTransition(transition: ActivityStateChangeEnum): Int = when (transition) {
        ActivityStateChangeEnum.RENTAL_STARTED -> context.resources.getIdentifier("check_in", "raw", context.packageName)
        ActivityStateChangeEnum.RENTAL_ENDED -> context.resources.getIdentifier("check_out", "raw", context.packageName)
        ActivityStateChangeEnum.OTHER -> 0
    }

    private fun storePlayer(mediaPlayer: MediaPlayer) {
        this.mediaPlayer = mediaPlayer
    }
}

// Releases the previously held player whenever a new value is assigned.
private class ReleasingProperty<V>(initialValue: V) : ObservableProperty<V>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        (oldValue as? MediaPlayer)?.release()
    }
}
