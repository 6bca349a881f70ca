/*
 * Shows a running duration as text, updated once per second from an RxJava interval.
 * startCountdown takes the elapsed and ticked seconds away from the start and stops emitting text
 * once the result turns negative, while startCountUp adds them. Each start assigns
 * timerDisposable, whose delegate disposes the previous subscription. cancelTimer and detaching
 * from the window dispose the current one.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quavedor.common.duration.DurationFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

class TimerTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    private var timerDisposable: Disposable
            by DisposeOnChangeProperty(Disposables.empty())

    fun startCountdown(
            startValue: Duration,
            durationFormatter: DurationFormatter,
            startTimeMillis: Long,
            stringRes: Int?
    ) {
        // For example, 60s started 10,500 ms ago loses 10 seconds, because toSeconds truncates, so
        // the ticks show 50s, 49s and so on.
        val startDuration = startValue
            .minusSeconds(elapsedSeconds(startTimeMillis))

        // The first tick fires at once with 0. After the filter drops negatives the interval keeps
        // running until it is disposed.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(AddSecondsMapper(startDuration))
                .filter(NotFinishedFilter)
                .map {
                    durationFormatter.format(context, it)
                }
                .map {
                    // With a string resource the formatted duration is passed as its format
                    // argument; otherwise the plain text is shown.
                    stringRes?.let { stringRes ->
                        context.getString(stringRes, it)
                    } ?: it
                }
                .observeOn(mainThread())
                .subscribe(Consumer(::setText))
    }

    fun startCountUp(
            duration: Duration,
            durationFormatter: DurationFormatter,
            startTimeMillis: Long
    ) {
        // For example, 5s started 20 s ago becomes 25s, and the ticks give 25s, 26s and so on.
        // distinctUntilChanged skips ticks whose formatted text is unchanged.
        val reverseDuration = duration
            .plusSeconds(elapsedSeconds(startTimeMillis))
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(SubtractSecondsMapper(reverseDuration))
                .map {
                    durationFormatter.format(context, it)
                }
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe(Consumer(::setText))
    }

    fun cancelTimer() = timerDisposable.dispose()

    /**
     * Gives a negative result if startTimeMillis is in the future.
     */
    private fun elapsedSeconds(startTimeMillis: Long) =
            TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis()
                    .minus(startTimeMillis)
            )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates once the view leaves the window.
        timerDisposable.dispose()
    }
}
