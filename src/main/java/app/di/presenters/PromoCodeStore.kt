package app.di.presenters

import com.quavedor.common.Optional
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function

class PromoCodeStore(
  private val rxPromoCodeSharedPreferences: RxSharedPreferences
) {

  /**
   * The default is an empty string, so a missing key reads as "" and PromoCodeMapper turns it into
   * Optional.None.
   */
  private val promoCodeRxPref = rxPromoCodeSharedPreferences.getString(PROMO_CODE_KEY, "")

  /**
   * Stream of user's promo code
   */
  val promoCodeFlow: Observable<Optional<String>> =
    promoCodeRxPref.asObservable()
      .map(PromoCodeMapper)

  /**
   * Remove stored promo code, event stream in [promoCodeFlow] will emit
   * a new item with [Optional.None] value
   */
  fun deletePromoCode(): Completable =
    Completable.fromAction {
      promoCodeRxPref.delete()
    }

  /**
   * Store promo code to local preferences
   *
   * @param promoCode promo code to save
   */
  fun savePromoCode(promoCode: String): Completable =
    Completable.fromAction {
      promoCodeRxPref.set(promoCode)
    }

  /**
   * Blank or whitespace-only codes become None, so saving "  " looks to subscribers the same as
   * deleting.
   */
  private object PromoCodeMapper: Function<String, Optional<String>> {
    override fun apply(it: String): Optional<String> = if (it.isBlank()) Optional.None
    else Optional.Some(it)

  }

  companion object {
    private const val PROMO_CODE_KEY = "key:promo_code"
  }
}
