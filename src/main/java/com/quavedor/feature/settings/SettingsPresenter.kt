/*
 * Turns the view's intents and three repository streams into SettingsState for SettingsView. Each
 * source maps to a PartialChange, all of them are merged, and scan folds them into the state
 * starting from an empty ContentState, with reduce applying each change. Once the ERROR state is
 * produced the stream completes, so later intents and data updates are ignored.
 */
package com.quavedor.feature.settings

import app.configuration.ConfigurationRepository
import app.rental.config.Configuration
import app.profile.ProfileRepository
import app.di.DistanceUnitOption
import app.di.DistanceUnitRepository
import com.quavedor.common.Optional
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.feature.settings.SettingsState.ContentState
import com.quavedor.feature.settings.SettingsState.SettingsViewData
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(
  private val signOutManager: SignOutCoordinator,
  private val userProfileRepository: ProfileRepository,
  private val configurationRepository: ConfigurationRepository,
  private val distanceUnitRepository: DistanceUnitRepository
) : MviBasePresenter<SettingsView, SettingsState>() {
  /**
   * Results of one intent or data update, each applied to the current ContentState by reduce.
   */
  sealed class PartialChange {
    object EnableChange : PartialChange()
    object DisableChange : PartialChange()
    object ErrorChange : PartialChange()
    data class ViewDataAvailable(val viewData: SettingsViewData) : PartialChange()
  }

  override fun bindIntents() {
    val disableChange: Observable<PartialChange> = intent { it.enableIntents() }
      .map { PartialChange.DisableChange }

    // switchMap drops the result of a sign-out still in progress when a new intent arrives. A
    // completed sign-out emits ErrorChange, and a failed one emits EnableChange, which shows the
    // warning dialog.
    val signOutChange = intent { it.signOutIntents() }
      .observeOn(Schedulers.io())
      .switchMap {
        signOutManager.signOut()
          .toSingleDefault<PartialChange>(PartialChange.ErrorChange)
          .toObservable()
          .onErrorResumeNext(Observable.just(PartialChange.EnableChange))
      }

    // combineLatest emits nothing until all three streams have emitted at least once, then
    // rebuilds the view data whenever any of them emits. Null registration steps become an empty
    // list, so every document flag is false.
    val viewDataChange = Observable.combineLatest<Optional<UserProfile>, Configuration, DistanceUnitOption, SettingsViewData>(
      userProfileRepository.userProfileStream,
      configurationRepository.configuration,
      distanceUnitRepository.distanceUnitObservable,
      Function3 { unfilteredUserProfile, configuration, distanceUnit ->
        val supportedDocuments = configuration.registrationSteps.orEmpty().supportedLegalDocumentsScreens()
        SettingsViewData(unfilteredUserProfile.unwrap(), configuration, supportedDocuments, distanceUnit)
      }
    ).map { PartialChange.ViewDataAvailable(it) }

    val changes = Observable.merge(
      signOutChange,
      disableChange,
      viewDataChange
    )

    // The stream ends once the ERROR state has been emitted
    val result = changes.scan<SettingsState>(ContentState()) { state, change ->
      when (state) {
        is ContentState -> reduce(state, change)
        SettingsState.ERROR -> state
      }
    }.takeUntil(Predicate { it == SettingsState.ERROR })

    // Rendering happens on the main thread, while the sign-out call runs on the io scheduler.
    subscribeViewState(result.observeOn(mainThread()), { view, state -> view.render(state) })
  }

  private fun reduce(state: ContentState, partialChange: PartialChange): SettingsState =
    when (partialChange) {
      is PartialChange.ViewDataAvailable -> state.copy(viewData = partialChange.viewData)
      PartialChange.EnableChange -> state.copy(shouldShowSignOutWarningDialog = true)
      PartialChange.DisableChange -> state.copy(shouldShowSignOutWarningDialog = false)
      PartialChange.ErrorChange -> SettingsState.ERROR
    }
}
