package app.injection.activity;

/**
 * Both setters write CreditCardRegisterFragment fields directly, so those fields must stay
 * accessible from this package.
 */
public final class ActivityInjector {
    /**
     * Name aside, this sets cardHolderCachedNameProvider. No presenter is involved.
     */
    public static void setPresenter(CreditCardRegisterFragment creditCardRegisterFragment, RegistrationCardHolderNameProvider registrationCardHolderNameProvider) {
        creditCardRegisterFragment.cardHolderCachedNameProvider = registrationCardHolderNameProvider;
    }

    /**
     * Stores the dagger.Lazy wrapper itself, so no presenter is obtained at this point.
     */
    public static void setDispatcher(CreditCardRegisterFragment creditCardRegisterFragment, dagger.Lazy<CreditCardRegisterPresenter> lazyPresenter) {
        creditCardRegisterFragment.presenter = lazyPresenter;
    }
}
