/*
 * Renders the presenter's RentalActionButtonViewState onto a button: visibility, error snackbars,
 * collection of user input and re-enabling clicks. A click disables the button, and it stays
 * disabled until a rendered state has rentalActionFinished. While a state asks for input, the
 * subclass's Maybe is turned into one UserInput value and pushed to userInput. The delegate on the
 * input subscription disposes the old subscription on each new assignment, so only one collection
 * runs at a time.
 */
package com.quavedor.feature.map.confirmation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import app.injection.MvpMaterialButton
import ui.feedback.SnackbarController
import ui.feedback.SnackbarPresenter
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import com.quavedor.feature.map.confirmation.UserInputIntent as UserInput
import kotlin.properties.Delegates

abstract class BaseConfirmationView<T : Any>(
  context: Context,
  attrs: AttributeSet?
) : MvpMaterialButton<RentalActionButtonView<T>, RentalActionButtonPresenter<T>>(context, attrs),
  RentalActionButtonView<T>, SnackbarPresenter {

  override fun getMvpView(): BaseConfirmationView<T> = this

  protected abstract fun getInputSource(): Maybe<T>

  private val snackbarHelper: SnackbarController = SnackbarController()

  /**
   * Called on every render whose state carries a non-null error, so it may run many times for the
   * same error.
   */
  protected abstract fun onRentalActionError(
    error: Throwable
  )

  override fun showSnackbar(
    view: View?,
    @StringRes message: Int,
    configure: ((Snackbar) -> Unit)?
  ) {
    snackbarHelper.showSnackbar(view, message, configure)
  }

  override fun showSnackbar(
    view: View?,
    message: String,
    configure: ((Snackbar) -> Unit)?
  ) {
    snackbarHelper.showSnackbar(view, message, configure)
  }

  /**
   * Each click sets isClickable to false, which ignores repeat taps until a finished state is
   * rendered, and every read of this property builds a new observable.
   */
  override val clicks: Observable<Unit>
    get() = clicks()
        .doOnNext { isClickable = false }

  private val collectingUserInputSubject = PublishSubject.create<UserInput<T>>()

  // Assigning a new subscription disposes the previous one.
  private var collectingUserInputDisposable: Disposable by Delegates.observable(Disposables.empty()) { _, oldDisposable, _ ->
    oldDisposable.dispose()
  }

  override val userInput: PublishSubject<UserInput<T>>
    get() = collectingUserInputSubject


  @CallSuper
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops any input collection still running once the view leaves the window.
    collectingUserInputDisposable.dispose()
  }

  open fun clearError() {
    snackbarHelper.dismissSnackbar()
  }

  protected open fun setupVisibility(visible: Boolean) {
    // INVISIBLE rather than GONE, so the button keeps its layout space while hidden.
    setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
  }

  override fun renderViewState(
    viewState: RentalActionButtonViewState
  ) {
    setupVisibility(viewState.isVisible)
    val error = viewState.rentalActionError
    if (error == null) {
      clearError()
    } else {
      onRentalActionError(error)
    }
    if (viewState.waitingForUserInput) {
      // Each waiting render subscribes again, and the delegate disposes the previous subscription.
      // A value becomes CollectedData, and an empty completion becomes NoUserInput through the
      // toSingle default.
      collectingUserInputDisposable = getInputSource()
          .map<UserInput<T>> { UserInput.CollectedData(it) }
          .toSingle(UserInput.NoUserInput)
          .subscribe(userInput::onNext)
    } else {
      collectingUserInputDisposable.dispose()
    }
    // Only a finished action turns clicks back on, and other states leave isClickable as it is.
    if (viewState.rentalActionFinished) {
      isClickable = true
    }
  }
}
