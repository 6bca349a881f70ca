/*
 * A button that disables itself and shows the remaining time once per second, then becomes enabled
 * again with its earlier label. startCountdown subtracts the time already elapsed since
 * startMillis and ticks on the main thread. The countdown stops once the remaining time turns
 * negative. Assigning timerDisposable disposes the previous subscription, so a new countdown
 * replaces a running one. Detaching from the window also stops the timer.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import com.quavedor.common.duration.UnitDurationFormatter
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CountdownButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {
    /**
     * Starts as an empty disposable, so the first assignment has no live timer to stop.
     */
    private var timerDisposable by TimerDisposableProperty(Disposables.empty())
    /**
     * Setting a lambda installs it as the click listener. Setting null removes the listener.
     */
    var countDownClickListener by ClickListenerProperty(this)
    /**
     * This is the label restored at the end. Each startCountdown call replaces it with the current
     * label in upper case.
     */
    private var originalText = text.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        timerDisposable.dispose()
    }

    /**
     * Truncates to whole seconds, so a start 2.9 seconds ago counts as 2.
     */
    private fun elapsedSeconds(startMillis: Long): Long =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startMillis)

    private fun resetButton() {
        isEnabled = true
        text = originalText
        // Caps are switched back on because startCountdown turned them off for the timer text.
        isAllCaps = true
    }

    fun startCountdown(
        startValue: Duration,
        durationFormatter: UnitDurationFormatter,
        startMillis: Long,
        @StringRes formatResId: Int?
    ) {
        // With 60 seconds and a startMillis 15.4 seconds ago, counting starts at 45 seconds. If
        // the whole duration has already passed, the first value is negative and the countdown
        // completes at once.
        val startTime = startValue.minusSeconds(elapsedSeconds(startMillis))

        // The label is stored in upper case, so restoring it on the zero tick looks the same as
        // with caps on.
        originalText = text.toString().toUpperCase()
        isAllCaps = false
        isEnabled = false

        // interval emits 0 at once and then every second. It runs on RxJava's computation
        // scheduler, so results are moved to the main thread before the views are touched. From 45
        // seconds the button shows 45 down to 0, and the value -1 ends the stream and calls
        // resetButton.
        timerDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .map(ElapsedSecondsMapper(startTime))
                .takeWhile(NotFinishedFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onComplete = { resetButton() },
                        onNext = {
                            text = if (it.isZero) originalText else formatResId?.let { id ->
                                context.getString(id, durationFormatter.format(context, it))
                            }

                            isEnabled = it.isZero
                        }
                )
    }

    private class TimerDisposableProperty(initialValue: Disposable) : ObservableProperty<Disposable>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Disposable, newValue: Disposable) {
            oldValue.dispose()
        }
    }

    private class ClickListenerProperty(private val button: CountdownButton) : ObservableProperty<((CountdownButton) -> Unit)?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: ((CountdownButton) -> Unit)?, newValue: ((CountdownButton) -> Unit)?) {
            if (newValue == null) {
                button.setOnClickListener(null)
            } else {
                // The adapter passes this button to the lambda, not the View it was given.
                button.setOnClickListener(ClickListenerAdapter(newValue, this))
            }
        }

        private class ClickListenerAdapter(private val listener: (CountdownButton) -> Unit, private val property: ClickListenerProperty) : View.OnClickListener {
            override fun onClick(view: View?) = listener(property.button)
        }
    }

    private class ElapsedSecondsMapper(private val startValue: Duration) : Function<Long, Duration> {
        override fun apply(it: Long): Duration = startValue.minusSeconds(it)
    }

    private object NotFinishedFilter : Predicate<Duration> {
        /**
         * Zero is not negative, so the zero tick still reaches onNext.
         */
        override fun test(it: Duration): Boolean = !it.isNegative
    }
}
