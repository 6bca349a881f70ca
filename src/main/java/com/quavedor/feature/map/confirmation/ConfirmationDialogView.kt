/*
 * Asks for confirmation before a rental action button's click is passed on. Without an active
 * session, a click opens the user guide instead. Otherwise the click is emitted straight into
 * clicks when both title and message are empty, or a Material alert is shown whose positive button
 * emits it. Texts come lazily from the subclass's resource ids, and a blank confirm label falls
 * back to the OK string. The delegate on the current dialog dismisses any replaced dialog, and
 * detaching dismisses the current one.
 */
package com.quavedor.feature.map.confirmation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.checkout.UserGuideLauncher
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.isAlive
import com.quavedor.session.UserSessionStateRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.Lazy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import space.electra.R

@SuppressLint("ViewConstructor")
abstract class ConfirmationDialogView<T : Any>(
    context: Context,
    attrs: AttributeSet?
) : BaseConfirmationView<T>(context, attrs), RentalActionButtonView<T> {

  @Inject
  lateinit var userSessionStateRepository: UserSessionStateRepository

  @Inject
  lateinit var onboardingCoordinator: Lazy<UserGuideLauncher>

  private val clicksSubject = PublishSubject.create<Unit>()

  // Replacing the dialog dismisses the one shown before.
  private var confirmationDialog: AlertDialog? by Delegates.observable<AlertDialog?>(null) { _, oldDialog, _ ->
    oldDialog?.dismiss()
  }

  /**
   * Lazy, so the subclass's abstract resource ids are read on first click rather than while this
   * constructor runs.
   */
  private val confirmationTitleLazy = lazy { context.getString(confirmationTitleRes) }
  private val messageLazy = lazy { context.getString(messageRes) }
  private val confirmLazy = lazy {
    context.getString(confirmRes)
        .takeUnless(String::isBlank)
        ?: context.getString(R.string.ui_alert_action__ok)
  }

  init {
    setOnClickListener { handleConfirmClick() }
  }


  @get:StringRes
  protected abstract val messageRes: Int

  @get:StringRes
  protected abstract val confirmationTitleRes: Int

  @get:StringRes
  protected abstract val confirmRes: Int

  private fun handleConfirmClick() {
    if (userSessionStateRepository.isSessionActive()) {
      // Without any title or message the click is passed on without asking.
      if (confirmationTitleLazy.value.isEmpty() &&
          messageLazy.value.isEmpty()) {
        clicks.onNext(Unit)
      } else {
        showConfirmationDialog()
      }
    } else {
      // The launcher is only fetched through Lazy.get when a signed-out user clicks.
      onboardingCoordinator.get()
          .openUserGuide()
    }
  }

  private fun showConfirmationDialog() {
    // Blank texts become null, so the builder shows no title or message for them.
    val title = confirmationTitleLazy.value.takeUnless { it.isBlank() }
    val message = messageLazy.value.takeUnless { it.isBlank() }
    // With no live activity the dialog becomes null, which still dismisses a previous dialog
    // through the delegate.
    confirmationDialog = if (isAlive(KeyboardUtils.findActivity(this))) {
      MaterialAlertDialogBuilder(context)
          .setTitle(title)
          .setMessage(message)
          .also {
            it.setPositiveButton(confirmLazy.value) { _, _ ->
              clicks.onNext(Unit)
            }
            // A null listener means Cancel just closes the dialog and emits nothing.
            it.setNegativeButton(R.string.ui_alert_action__cancel, null)
          }
          .show()
    } else {
      null
    }
  }

  @CallSuper
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Dismisses without clearing the reference, so the next assignment dismisses it again.
    confirmationDialog?.dismiss()
  }

  /**
   * Overrides the base stream, so clicks come only from the confirmation paths above and the
   * base's disable-on-click step is not applied.
   */
  override val clicks: PublishSubject<Unit>
    get() = clicksSubject
}
