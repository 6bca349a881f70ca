/*
 * Wires the Stripe side of payments from a CoreComponent. It hands out the formatter,
 * image-provider and headless-fragment holders, the Stripe setup and the payment-method creator,
 * and it injects two fragment types. initialize builds a chain in which Context feeds
 * StripePaymentsSetup, which feeds the Stripe client, which feeds PaymentMethodCreator; it also
 * builds a separate style-setup provider. The setup and creator are memoised with DoubleCheck, and
 * the Stripe client and style setup with SingleCheck, so each is normally built once per
 * component. Instances come only from builder().create(...), which rejects a null CoreComponent.
 */
package app.payment.inject;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.core.CoreComponent;
import app.factory.PaymentsProviderSpec;

import com.quavedor.stripe.CreditCardIconProvider;
import com.quavedor.stripe.CreditCardLabelFormatter;
import com.quavedor.stripe.PaymentMethodCreator;
import com.quavedor.stripe.PaymentMethodCreatorFactory;
import com.quavedor.stripe.StripeAuthFragment;
import com.quavedor.stripe.StripeAuthFragmentInjector;
import com.quavedor.stripe.StripeErrorMapper;
import com.quavedor.stripe.StripeHeadlessInjector;
import com.quavedor.stripe.StripeInstanceProvider;
import com.quavedor.stripe.StripePaymentMethodCreateHeadlessFragment;
import com.quavedor.stripe.StripeStyleSetup;
import com.quavedor.stripe.StripeStyleSetupFactory;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class PaymentComponent extends PaymentsProviderComponent {
    private final CoreComponent appModule;
    private Provider<StripePaymentsSetup> configProvider;
    private Provider<Context> contextProvider;
    private Provider<PaymentMethodCreator> paymentProvider;
    private Provider<StripeStyleSetup> settingsProvider;
    private Provider<Stripe> stripeProvider;

    private PaymentComponent(CoreComponent appModule) {
        this.appModule = appModule;
        initialize(appModule);
    }

    public static PaymentsProviderComponent.PaymentsProviderComponentFactory builder() {
        return new Builder();
    }

    /**
     * Order matters: result2 must exist before StripeFactory.create takes it, and result3 before
     * PaymentMethodCreatorFactory. This way the Stripe client reuses the one memoised setup.
     */
    private void initialize(CoreComponent appModule) {
        ContextProvider result = new ContextProvider(appModule);
        this.contextProvider = result;
        Provider<StripePaymentsSetup> result2 = DoubleCheck.provider(PaymentConfigFactory.create(result));
        this.configProvider = result2;
        Provider<Stripe> result3 = SingleCheck.provider(StripeFactory.create(this.contextProvider, result2));
        this.stripeProvider = result3;
        this.paymentProvider = DoubleCheck.provider(PaymentMethodCreatorFactory.create(result3));
        this.settingsProvider = SingleCheck.provider(StripeStyleSetupFactory.create());
    }

    /**
     * Each injection builds a new StripeInstanceProvider and a new StripeErrorMapper. The two
     * fragment types therefore share the memoised setup and style setup, but not these wrappers.
     */
    private StripeAuthFragment injectPaymentSheet(StripeAuthFragment instance2) {
        StripeAuthFragmentInjector.setInstanceProvider(instance2, createSheetConfig());
        StripeAuthFragmentInjector.setErrorMapper(instance2, new StripeErrorMapper());
        return instance2;
    }

    private StripePaymentMethodCreateHeadlessFragment injectCardForm(StripePaymentMethodCreateHeadlessFragment instance) {
        StripeHeadlessInjector.setInstanceProvider(instance, createSheetConfig());
        StripeHeadlessInjector.setErrorMapper(instance, new StripeErrorMapper());
        return instance;
    }

    /**
     * Context is read straight from appModule rather than through contextProvider, and a null
     * context throws NullPointerException. The setup and style values come from the memoised
     * providers.
     */
    private StripeInstanceProvider createSheetConfig() {
        return new StripeInstanceProvider(checkNotNull(this.appModule.getContext(), "Cannot return null from a non-@Nullable component method"), this.configProvider.get(), this.settingsProvider.get());
    }

    /**
     * Not cached: each call creates a new CreditCardLabelFormatter and asks CardFactory for a
     * holder. getImageProviders and getHeadlessFragmentFactory follow the same pattern.
     */
    public PaymentsProviderSpec.FormattersHolder getFormatters() {
        return CardFactory.createCard(new CreditCardLabelFormatter());
    }

    public PaymentsProviderSpec.ImageProvidersHolder getImageProviders() {
        return TokenFactory.createToken(new CreditCardIconProvider());
    }

    public PaymentsProviderSpec.HeadlessFragmentFactoryHolder getHeadlessFragmentFactory() {
        return ConfigFactory.createConfig();
    }

    public PaymentMethodCreator getStripeFragmentFactory() {
        return this.paymentProvider.get();
    }

    public StripePaymentsSetup getPaymentsSetup() {
        return this.configProvider.get();
    }

    /**
     * Passes a StripeAuthFragment to injectPaymentSheet, which sets fields on that same instance.
     * injectStripeAuthenticator does the same for the headless fragment through injectCardForm.
     */
    public void injectHeadlessFragment(StripeAuthFragment StripeAuthFragment) {
        injectPaymentSheet(StripeAuthFragment);
    }

    public void injectStripeAuthenticator(StripePaymentMethodCreateHeadlessFragment stripeHeadlessAuthFragment) {
        injectCardForm(stripeHeadlessAuthFragment);
    }

    private static final class Builder implements PaymentsProviderComponentFactory {
        Builder() {
        }

        public PaymentsProviderComponent create(CoreComponent appModule) {
            checkNotNull(appModule);
            return new PaymentComponent(appModule);
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final CoreComponent coreComponent;

        ContextProvider(CoreComponent coreComponent2) {
            this.coreComponent = coreComponent2;
        }

        /**
         * No caching here; a null context throws NullPointerException.
         */
        public Context get() {
            return checkNotNull(this.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
