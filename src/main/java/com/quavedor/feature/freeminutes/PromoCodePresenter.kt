/*
 * Runs the referral share screen as an MVI loop. View request events and one start-up download
 * action become actions, actions become results, and a scan folds the results into view states
 * that are rendered on the Android main thread. The download branch switches to the referral
 * stream and maps each triple of referral state, credits and link result to a data result, while
 * each view event becomes an ErrorResult. The reducer also calls the coordinator to share or to
 * show the link error, so a click made before the link arrives is held in
 * ClickWaitingForDynamicLink and acted on when a later result lands.
 */
package com.quavedor.feature.freeminutes

import app.di.presenters.UserReferralState
import app.rental.config.ReferralCredits
import com.quavedor.feature.freeminutes.ReferralLinkStream.DynamicLinkResult
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Has no mutable fields; the screen state lives in the scan built by bindIntents, and the
 * coordinator is called from the reducer as a side effect.
 */
class PromoCodePresenter constructor(
    private val downloadPromoCodeUseCase: ReferralLinkStream,
    private val coordinator: ReferralShareHelper
) :
    MviBasePresenter<PromoCodeView, PromoCodeViewState>() {

    /**
     * Invoked by MviBasePresenter to build the whole pipeline once and hand it to
     * subscribeViewState.
     */
    override fun bindIntents() {

        // Every request event from the view becomes the same RetryAction object, so the event
        // carries no data and only its arrival counts.
        val clickSubject =
            intent { view -> view.promoCodeEvents() }
                .map<PromoCodeAction>(
                    ClickActionMapper
                )

        // The just() puts exactly one DownloadDataAction ahead of any click, which starts the data
        // load as soon as the pipeline is subscribed.
        val actions = Observable.merge(
            Observable.just<PromoCodeAction>(PromoCodeAction.DownloadDataAction),
            clickSubject
        )
        // publish shares one subscription to the merged actions between both ofType branches, so
        // the view intent is not subscribed twice; RetryAction goes to ErrorResult and
        // DownloadDataAction goes to the referral stream.
        val results = actions.compose(ObservableTransformer<PromoCodeAction, PromoCodeResult> { action ->
            action.publish { shared ->
                Observable.merge(
                    shared.ofType(PromoCodeAction.RetryAction::class.java)
                        .compose(ClickResultTransformer),
                    shared.ofType(PromoCodeAction.DownloadDataAction::class.java)
                        .compose(createPromoCodeTransformer())
                )
            }
        })

        // The seed InitialState is emitted first, then each result yields the next state from the
        // current one. Example: a Pending triple gives PromoCodeReady, a click turns it into
        // ClickWaitingForDynamicLink, and a following Success result calls shareReferral with the
        // link and moves to AllDataReady.
        val stateObservable = results.scan(
            PromoCodeViewState.InitialState,
            BiFunction<PromoCodeViewState, PromoCodeResult, PromoCodeViewState> { currentState, result ->
                when (result) {
                    is PromoCodeResult.DataResult.EmptyResult -> {
                        PromoCodeViewState.EmptyState
                    }
                    is PromoCodeResult.DataResult.PromoCodeReady -> {
                        PromoCodeViewState.PromoCodeReady(
                            result.userReferralState,
                            result.referralCredits
                        )
                    }
                    is PromoCodeResult.DataResult.AllDataReady -> {
                        // A share fires here only if a click arrived while the link was pending;
                        // otherwise the link is just kept in the new state.
                        if(currentState is PromoCodeViewState.ClickWaitingForDynamicLink){
                            coordinator.shareReferral(
                                result.userReferralState.referralCode,
                                result.referralCredits,
                                result.dynamicLink
                            )
                        }
                        PromoCodeViewState.AllDataReady(
                            result.userReferralState,
                            result.referralCredits,
                            result.dynamicLink
                        )
                    }

                    is PromoCodeResult.DataResult.DynamicLinkError -> {
                        // Same rule for a failed link: the error is shown only when a click is
                        // already waiting.
                        if(currentState is PromoCodeViewState.ClickWaitingForDynamicLink){
                            coordinator.showDynamicLinkError(result.userReferralState.referralCode, result.referralCredits)
                        }
                        PromoCodeViewState.DynamicLinkError(
                            result.userReferralState,
                            result.referralCredits
                        )
                    }
                    is PromoCodeResult.ErrorResult -> {
                        // An ErrorResult stands for a click, so the outcome depends on what has
                        // loaded so far.
                        when (currentState) {
                            // the link is still loading, so the click waits for it
                            is PromoCodeViewState.PromoCodeReady -> {
                                PromoCodeViewState.ClickWaitingForDynamicLink(currentState.userReferralState, currentState.referralCredits)
                            }
                            is PromoCodeViewState.AllDataReady -> {
                                coordinator.shareReferral(
                                    currentState.userReferralState.referralCode,
                                    currentState.referralCredits,
                                    currentState.dynamicLink
                                )
                                // The state is returned unchanged, so each further click shares
                                // again with the stored link.
                                currentState
                            }
                            is PromoCodeViewState.DynamicLinkError -> {
                                coordinator.showDynamicLinkError(currentState.userReferralState.referralCode, currentState.referralCredits)
                                // Kept unchanged, so each further click shows the link error
                                // again.
                                currentState
                            }
                            else -> {
                                // A click while in InitialState, EmptyState or
                                // ClickWaitingForDynamicLink lands here, and error() throws
                                // IllegalStateException inside the scan.
                                error("Unknown case, state: $currentState, result: $result")
                            }
                        }
                    }

                }
            })
        // Only delivery to render moves to the main thread; the reducer and its coordinator calls
        // run before observeOn, on the upstream thread.
        subscribeViewState(
            stateObservable.observeOn(AndroidSchedulers.mainThread()),
            PromoCodeView::render
        )
    }

    /**
     * switchMap drops any earlier referral subscription when a new DownloadDataAction arrives.
     * Each subscription first emits EmptyResult, so the view sees EmptyState before the first
     * triple.
     */
    private fun createPromoCodeTransformer(): ObservableTransformer<PromoCodeAction.DownloadDataAction, PromoCodeResult.DataResult> {
        return ObservableTransformer {
            it.switchMap {
                downloadPromoCodeUseCase.observeReferralState().map(ReferralResultMapper)
                    .startWith(PromoCodeResult.DataResult.EmptyResult)
            }
        }

    }

    /**
     * Turns each RetryAction into the ErrorResult object, one for one.
     */
    object ClickResultTransformer :
        ObservableTransformer<PromoCodeAction.RetryAction, PromoCodeResult.ErrorResult> {
        override fun apply(clickActionObservable: Observable<PromoCodeAction.RetryAction>): ObservableSource<PromoCodeResult.ErrorResult> {
            return clickActionObservable.map(ClickResultMapper)
        }

    }

    object ClickResultMapper :
        Function<PromoCodeAction.RetryAction, PromoCodeResult.ErrorResult> {
        override fun apply(clickAction: PromoCodeAction.RetryAction): PromoCodeResult.ErrorResult {
            return PromoCodeResult.ErrorResult
        }
    }

    object ClickActionMapper : Function<PromoCodeViewEvent.PromoCodeRequestEvent, PromoCodeAction.RetryAction> {
        override fun apply(clickEvent: PromoCodeViewEvent.PromoCodeRequestEvent): PromoCodeAction.RetryAction {
            return PromoCodeAction.RetryAction
        }

    }

    /**
     * Chooses the data result from the link result: Pending gives PromoCodeReady without a link,
     * Success carries its link into AllDataReady, and Error gives DynamicLinkError. The referral
     * state and credits pass through in each case.
     */
    object ReferralResultMapper : Function<Triple<UserReferralState, ReferralCredits, DynamicLinkResult>, PromoCodeResult.DataResult> {
        override fun apply(triple: Triple<UserReferralState, ReferralCredits, DynamicLinkResult>): PromoCodeResult.DataResult {
            val (referralState, credits, linkResult) = triple
            return when (linkResult) {
                is DynamicLinkResult.Pending -> {
                    PromoCodeResult.DataResult.PromoCodeReady(referralState, credits)
                }
                is DynamicLinkResult.Success -> {
                    PromoCodeResult.DataResult.AllDataReady(referralState, credits, linkResult.link)
                }
                is DynamicLinkResult.Error -> {
                    PromoCodeResult.DataResult.DynamicLinkError(referralState, credits)
                }
            }

        }
    }



    /**
     * Results fed into the reducer. DataResult subtypes come only from the download branch, and
     * ErrorResult comes only from view events.
     */
    sealed class PromoCodeResult {

        sealed class DataResult : PromoCodeResult() {
            object EmptyResult : DataResult()
            data class AllDataReady(
                val userReferralState: UserReferralState,
                val referralCredits: ReferralCredits,
                val dynamicLink: String,
            ) : DataResult()

            data class PromoCodeReady(
                val userReferralState: UserReferralState,
                val referralCredits: ReferralCredits
            ) : DataResult()

            data class DynamicLinkError(
                val userReferralState: UserReferralState,
                val referralCredits: ReferralCredits
            ) : DataResult()

        }

        object ErrorResult : PromoCodeResult()
    }


    /**
     * Actions in the merged stream. DownloadDataAction is emitted once at start, and RetryAction
     * once per view event.
     */
    sealed class PromoCodeAction {
        object DownloadDataAction : PromoCodeAction()
        object RetryAction : PromoCodeAction()
    }
}
