/*
 * Shows hub vehicles as list rows whose images fade in step with one shared tick counter. The
 * counter is handed to every view holder the adapter creates. While the adapter is attached to a
 * RecyclerView, a timer feeds the counter. Tapping a row's identifying image stops the timer and
 * bumps the counter by one instead. Each holder's fade runs only while its view is in the window.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HubDetailsListRowBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class HubDetailsAdapter(
    private val onReserveClick: (HubVehicle) -> Unit
) : RecyclerView.Adapter<HubSelectedViewHolder>() {

    /**
     * Starts at 0 so a freshly created holder gets a value at once; all rows share this subject
     * and so move together.
     */
    private val tickSubject = BehaviorSubject.createDefault(0)

    // Assigning a new subscription disposes the previous one.
    private var intervalDisposable: Disposable by Delegates.observable(Disposables.empty()) { _, old, _ ->
        old.dispose()
    }

    /**
     * Any reassignment reloads every row, with no diffing.
     */
    var vehicles: List<HubVehicle> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    init {
        // IDs come from each vehicle's id, so a row keeps its ID when the list is reassigned.
        setHasStableIds(true)
    }

    // Stops the automatic ticking and advances to the next tick by hand.
    private fun tick() {
        intervalDisposable.dispose()
        // Example: if the timer last emitted 4, a tap sets the tick to 5, and later taps count on
        // from there.
        tickSubject.onNext(requireNotNull(tickSubject.value) + 1)
    }

    override fun getItemCount(): Int = vehicles.size

    override fun getItemId(position: Int): Long = vehicles[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: HubSelectedViewHolder, position: Int) {
        holder.bind(vehicles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HubSelectedViewHolder(
            binding = HubDetailsListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onReserveClick = onReserveClick,
            fadeToIndexObservable = tickSubject,
            onVehicleIdentifyingImageClick = { tick() }
        )

    override fun onViewAttachedToWindow(holder: HubSelectedViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.startFadeAnimation()
    }

    override fun onViewDetachedFromWindow(holder: HubSelectedViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.stopFadeAnimation()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Emits a new tick every 3.5 seconds while attached.
        intervalDisposable = Observable.interval(0L, 3500L, TimeUnit.MILLISECONDS)
            .map { it.toInt() }
            .subscribe { tickSubject.onNext(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // The subject keeps its last tick, so rows stay on that frame.
        intervalDisposable.dispose()
    }

}
