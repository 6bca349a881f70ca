/*
 * Turns a submitted photo into a stream of upload UI states, keeping the pending photo in
 * SavedStateHandle. submitPhoto writes the saved live data. The init subscription starts an upload
 * for each non-null value, publishes InProgress and then Completed or an Idle carrying the error,
 * and clears the saved photo once the upload ends.
 */
package com.quavedor.parkingphoto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quavedor.common.SingleEvent
import com.quavedor.common.asNullSafeObservable
import com.quavedor.common.endWith
import com.quavedor.common.filterSomeObservable
import com.quavedor.parkingphoto.ParkingPhotoUploadViewModel.UploadState.Completed
import com.quavedor.parkingphoto.ParkingPhotoUploadViewModel.UploadState.Idle
import com.quavedor.parkingphoto.ParkingPhotoUploadViewModel.UploadState.InProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class ParkingPhotoUploadViewModel(
    savedStateHandle: SavedStateHandle,
    private val parkingPhotoSendInteractor: ParkingPhotoUploader
) : ViewModel() {

  /**
   *  Make available generally UI states of the Upload.
   */
  sealed class UploadState {
    object InProgress : UploadState()
    object Completed : UploadState()
    data class Idle(val error: SingleEvent<Throwable>? = null) : UploadState() {
      /**
       * Wraps a raw failure in SingleEvent so onErrorReturn can build Idle straight from the
       * Throwable.
       */
      constructor(error: Throwable) : this(SingleEvent(error))
    }
  }

  /**
   * Starts as Idle with no error, so observers get a resting state before any submit.
   */
  private val mutableState = MutableLiveData<UploadState>(Idle())
  val state: LiveData<UploadState> = mutableState

  // SavedStateHandle keeps the last photo that hasn't been processed yet.
  private val photoReady: MutableLiveData<ParkingPhotoReady> = savedStateHandle.getLiveData("photo")

  private val disposables = CompositeDisposable()

  init {
    val subscription = photoReady
      .asNullSafeObservable()
      .filterSomeObservable()
      .switchMap { buildUploadStates(it.rentalId, it.uri) }
      .observeOn(mainThread())
      .subscribe { uploadState ->
        when (uploadState) {
          is Idle,
          is Completed -> photoReady.value = null
          else -> Unit
        }
        mutableState.value = uploadState
      }
    disposables += subscription
  }

  override fun onCleared() {
    // Disposing the subscription also cancels an upload still running inside switchMap.
    disposables.clear()
    super.onCleared()
  }

  fun submitPhoto(rentalId: String, uri: Uri) {
    photoReady.value = ParkingPhotoReady(rentalId, uri)
  }

  private fun buildUploadStates(rentalId: String, uri: Uri): Observable<UploadState> =
    parkingPhotoSendInteractor
      .uploadPhoto(rentalId, uri)
      .toObservable<UploadState>()
      .startWith(InProgress)
      .endWith(Completed)
      .onErrorReturn { th -> Idle(th) }

  /**
   * Parcelable so SavedStateHandle can store it; rentalId and uri are written and read in the same
   * order.
   */
  private class ParkingPhotoReady(
    val rentalId: String,
    val uri: Uri
  ) : Parcelable {

    private constructor(parcel: Parcel) : this(
      rentalId = parcel.readString()!!,
      uri = parcel.readParcelable(ParkingPhotoReady::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      with(parcel) {
        writeString(rentalId)
        writeParcelable(uri, flags)
      }
    }

    companion object CREATOR : Parcelable.Creator<ParkingPhotoReady> {
      override fun createFromParcel(parcel: Parcel) = ParkingPhotoReady(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ParkingPhotoReady>(size)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParkingPhotoReady) return false

      if (rentalId != other.rentalId) return false
      if (uri != other.uri) return false

      return true
    }

    override fun hashCode(): Int = rentalId.hashCode() * 31 + uri.hashCode()

    override fun toString(): String {
      return "ParkingPhotoReady(rentalId=$rentalId, uri=$uri)"
    }
  }
}
