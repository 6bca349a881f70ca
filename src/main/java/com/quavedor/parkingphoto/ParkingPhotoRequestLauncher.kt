/*
 * Lifecycle observer that opens the parking photo dialog for each rental id the observable emits,
 * between the owner's create and destroy events. Emissions move to the main thread before reaching
 * the fragment manager. Every dialog is passed the same fixed tag to showIfNotPresent.
 */
package com.quavedor.parkingphoto

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.quavedor.common.view.dialogs.showIfNotPresent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * This class is responsible for showing the parking photo
 * taking dialog anytime any rental completes.
 */
class ParkingPhotoRequestLauncher(
  private val finishedRentalIdObservable: Observable<String>,
  private val fragmentManager: FragmentManager
) : LifecycleObserver {

  private val disposables = CompositeDisposable()

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun cleanup() {
    // Ends the subscription so no dialog is requested through a destroyed owner's fragment
    // manager.
    disposables.dispose()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun create() {
    disposables += finishedRentalIdObservable
        .observeOn(mainThread())
        .subscribe { rentalId ->
          ParkingPhotoRequestDialogFragment.newInstance(rentalId).showIfNotPresent(
            fragmentManager,
            "tag:parking_photo_dialog"
          )
        }
  }
}
