package app.injection.activity;

/**
 * Both setters write CreditCardRegisterFragment fields directly, so those fields must stay
 * accessible from this package.
 */
public final class ActivityInjector {
    /**
     * Name aside, this sets cardHolderNameProvider. No presenter is involved.
     */
    public static void setPresenter(CreditCardRegisterFragment creditCardRegisterFragment, RegistrationCardHolderNameProvider registrationCardHolderNameProvider) {
        creditCardRegisterFragment.cardHolderNameProvider = registrationCardHolderNameProvider;
    }

    /**
     * Stores the g.a wrapper itself, so no presenter is obtained at this point.
     */
    public static void setDispatcher(CreditCardRegisterFragment creditCardRegisterFragment, g.a<CreditCardRegisterPresenter> lazyPresenter) {
        creditCardRegisterFragment.dispatcher = lazyPresenter;
    }
}
