package app.injection.activity

import app.factory.PaymentMethodIntentSecret
import app.injection.session.SetupIntentRepository
import com.quavedor.register.core.data.RegistrationLocalRepository
import io.reactivex.Single

/**
 * Stripeのセットアップ用のクライアントシークレットを取得する
 */
class ClientSecretRetriever(
    private val registrationLocalRepository: RegistrationLocalRepository,
    private val stripePaymentMethodIdController: SetupIntentRepository
) {

    /**
     * セットアップキーを取得する
     */
    fun getClientSecret(): Single<PaymentMethodIntentSecret> =
        registrationLocalRepository
            .observeRegistrationToken()
            .flatMapSingle { token -> stripePaymentMethodIdController.fetchPaymentMethodIntent(token) }
}
