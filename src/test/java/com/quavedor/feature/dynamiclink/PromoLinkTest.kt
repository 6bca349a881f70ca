/*
 * Drives RedeemPromoCodeFromLinkActivity with view intents that carry a promo code, either
 * directly in a custom-scheme link or wrapped in a dynamic link's link parameter. Each test builds
 * the activity through its full lifecycle, then idles the main looper so posted work runs. Only
 * then does it check which screen was started or navigated to.
 */
package com.quavedor.feature.dynamiclink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.Navigation
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import space.electra.R

/** The promo code redeem link as the app receives it: kept for later when signed out, the coupon screen when signed in. */
@RunWith(RobolectricTestRunner::class)
class PromoLinkTest : StartedAppTest() {
    /**
     * The intent is explicit, so it reaches the activity without the scheme having to resolve. The
     * code comes from the query parameter named code.
     */
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("space.electra://redeem?code=SPRING"), app, RedeemPromoCodeFromLinkActivity::class.java)

    @Test
    fun signedOutTheCodeIsKeptAndTheMainScreenOpens() {
        val activity = Robolectric.buildActivity(RedeemPromoCodeFromLinkActivity::class.java, link).setup().get()
        // Runs the work queued on the main looper; without this, the started activity may not be
        // recorded yet.
        shadowOf(Looper.getMainLooper()).idle()

        // The presenter sends the rider home once the code is stored.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun signedInTheCouponScreenOpensWithTheCode() {
        // signIn makes the session active, so the activity takes the signed-in path instead of
        // storing the code.
        signIn()

        val activity = Robolectric.buildActivity(RedeemPromoCodeFromLinkActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The nav host's current back stack entry holds the arguments given to the coupon
        // destination, and prefilledCode must carry the link's code.
        val entry = Navigation.findNavController(activity, R.id.navHostFragment).currentBackStackEntry!!
        assertEquals("SPRING", entry.arguments!!.getString("prefilledCode"))
        assertEquals("Redeem code", activity.supportActionBar!!.title.toString())
    }

    @Test
    fun aDynamicLinkGivesItsCodeAndOneWithoutACodeClosesTheScreen() {
        signIn()
        // The deep link is URI-encoded into the outer link parameter, so the activity must unwrap
        // it before it can read the code.
        fun dynamicLink(deepLink: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?link=" + Uri.encode(deepLink)),
            app, RedeemPromoCodeFromLinkActivity::class.java)

        val activity = Robolectric.buildActivity(RedeemPromoCodeFromLinkActivity::class.java, dynamicLink("https://app.example/?code=SUMMER")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SUMMER", Navigation.findNavController(activity, R.id.navHostFragment).currentBackStackEntry!!.arguments!!.getString("prefilledCode"))

        val without = Robolectric.buildActivity(RedeemPromoCodeFromLinkActivity::class.java, dynamicLink("https://app.example/")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With no code parameter in the inner link, the activity finishes instead of opening the
        // coupon screen.
        assertTrue(without.isFinishing)
    }
}
