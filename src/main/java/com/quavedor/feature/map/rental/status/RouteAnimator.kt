/*
 * Draws a route into a GeoJSON source, animating only the first route with more than two points
 * and showing later ones at once. setRoute assigns an observed property whose change handler uses
 * a three-value state to start a TimeAnimator, ignore the route, or apply it directly. Assigning
 * the animator property cancels the previous animator and starts the new one, and the animator's
 * listener sets IN_PROGRESS on start and FINISHED on end.
 */
package com.quavedor.feature.map.rental.status

import android.animation.Animator
import android.animation.TimeAnimator
import com.quavedor.common.geo.clearData
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Animates drawing the route into the given source when a new route is set
 */
internal class RouteAnimator(private val routeSource: GeoJsonSource) {
    /**
     * A null route returns the state to NOT_STARTED, so the next long route is animated again.
     */
    private var state = AnimationState.NOT_STARTED

    private val routeProperty = RouteProperty()
    private val animatorProperty = AnimatorProperty()

    private var route by routeProperty
    private var currentAnimation by animatorProperty

    private fun onRouteChanged(newRoute: List<LatLng>?) {
        // Routes of two or fewer points are never drawn and the source is cleared. Nulling
        // currentAnimation cancels a running animator, and Android's cancel also delivers
        // onAnimationEnd, so the state ends FINISHED unless the route is null.
        if (newRoute == null || newRoute.size <= 2) {
            if (state == AnimationState.IN_PROGRESS) {
                currentAnimation = null
            }
            routeSource.clearData()
            if (newRoute == null) {
                state = AnimationState.NOT_STARTED
            }
            return
        }

        when (state) {
            // Routes arriving mid-animation are dropped; the animator finishes with the route it
            // captured.
            AnimationState.IN_PROGRESS -> {
                // ignore while an animation is running
            }
            AnimationState.NOT_STARTED -> {
                startAnimation(newRoute)
            }
            AnimationState.FINISHED -> {
                applyStaticRoute(newRoute)
            }
        }
    }

    private fun applyStaticRoute(newRoute: List<LatLng>) {
        routeSource.setGeoJson(newRoute.toLineString())
        state = AnimationState.FINISHED
    }

    private fun startAnimation(newRoute: List<LatLng>) {
        val segments = newRoute.segmentsWithLengths()

        currentAnimation = TimeAnimator().apply {
            setTimeListener { animator, totalTime, _ ->
                if (totalTime > ROUTE_DRAW_ANIM_DURATION_MS) {
                    // end() fires onAnimationEnd, and the full route then replaces the last
                    // partial frame, which stops short of the end.
                    animator.end()
                    // apply full route once end animate
                    routeSource.setGeoJson(newRoute.toLineString())
                    return@setTimeListener
                }

                // Example: at 750 ms of 1500 the completion is 0.5, eased to about 0.707 of the
                // route length.
                val completionPercentage = totalTime.toDouble() / ROUTE_DRAW_ANIM_DURATION_MS
                val easedOutCompletionPercentage = ease(completionPercentage)

                val animatedRoute = segments
                    .until(easedOutCompletionPercentage)

                routeSource.setGeoJson(animatedRoute.toLineString())
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    state = AnimationState.IN_PROGRESS
                }

                override fun onAnimationEnd(animation: Animator) {
                    state = AnimationState.FINISHED
                }

                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit
            })
        }
    }

    /**
     * Java callers see this as updateRoute, and every assignment runs the change handler, even for
     * the same list.
     */
    @JvmName("updateRoute") fun setRoute(newRoute: List<LatLng>?) {
        route = newRoute
    }

    @Suppress("SameParameterValue")
    private fun ease(progress: Double): Double {
        return Math.sin(progress * Math.PI / 2)
    }

    private inner class RouteProperty : ObservableProperty<List<LatLng>?>(initialValue = null) {
        override fun afterChange(property: KProperty<*>, oldValue: List<LatLng>?, newValue: List<LatLng>?) {
            onRouteChanged(newValue)
        }
    }

    private class AnimatorProperty : ObservableProperty<TimeAnimator?>(initialValue = null) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: TimeAnimator?,
            newValue: TimeAnimator?
        ) {
            // Cancelling before starting keeps at most one animator drawing into the source.
            oldValue?.cancel()
            newValue?.start()
        }
    }

    enum class AnimationState {
        NOT_STARTED, IN_PROGRESS, FINISHED
    }

    companion object {
        private const val ROUTE_DRAW_ANIM_DURATION_MS = 1500L
    }
}
