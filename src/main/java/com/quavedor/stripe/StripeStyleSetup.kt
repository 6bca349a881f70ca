package com.quavedor.stripe

/**
 * Look of the card SDK's own authentication screens. The app keeps the SDK's default look, so
 * this holds no setting.
 */
class StripeStyleSetup
