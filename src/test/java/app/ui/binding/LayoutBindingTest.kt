/*
 * Inflates layouts through their binding classes with the inflater of an activity themed with
 * AppTheme. The first test has no asserts, so it passes as long as no inflate or bind call throws.
 * The second test builds a NavController and registers a FragmentNavigator so that graphs with
 * fragment destinations can be inflated. It then checks where the offers graph's start actions
 * lead and that the coupon graph holds couponFragment.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import org.robolectric.Robolectric
import com.quavedor.common.binding.FabWithProgressBinding
import com.quavedor.common.binding.FragmentHolderWithToolbarBinding
import com.quavedor.offer.v.OfferItemBinding
import com.quavedor.parkingphoto.binding.FragmentParkingPhotoRequestBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import space.electra.R

/** Each layout holds the views its hand-written binding looks up, with the types the binding casts to. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    // Inflated as an activity of the app inflates them, so fragment containers resolve
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create().get()
    /**
     * The inflater belongs to the themed activity, so theme attributes in the layouts resolve.
     */
    private val inflater: LayoutInflater = activity.layoutInflater
    /**
     * A getter, so every read creates a new FrameLayout, and no inflate call shares a parent with
     * another.
     */
    private val parent get() = FrameLayout(inflater.context)

    @Test
    fun layoutsHoldTheViewsTheirBindingsLookUp() {
        ChangePasswordBinding.inflate(inflater, parent, false)
        PolicyDismissalBinding.inflate(inflater, parent, false)
        SixDigitEditTextBinding.inflate(inflater, parent)
        InvoiceItemBinding.inflate(inflater, parent, false)
        FragmentHolderWithToolbarBinding.inflate(inflater)
        FabWithProgressBinding.inflate(inflater, parent)
        OfferItemBinding.inflate(inflater, parent, false)
        FragmentParkingPhotoRequestBinding.inflate(inflater)
        // NameFieldsBinding binds to the root of the edit-name layout, so that layout must hold
        // the views NameFieldsBinding looks up.
        NameFieldsBinding.bind(EditNameBinding.inflate(inflater, parent, false).root)
        // Inflated straight from the resource id and then bound, with no generated inflate in
        // between.
        ReportProblemBinding.bind(inflater.inflate(R.layout.fragment_report_problem, parent, false))
    }

    @Test
    fun navigationGraphsLeadWhereTheDirectionsGo() {
        val navController = NavController(activity)
        // Without this navigator, the inflater cannot resolve the graph's fragment destinations.
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        val offers = navController.navInflater.inflate(R.navigation.offers_navigation_graph)
        // The !! fails the test if the graph names a start destination it does not contain.
        val start = offers.findNode(offers.startDestination)!!
        assertEquals(R.id.fragment_coupon_redemption,
            start.getAction(R.id.action_fragment_flexible_offers_to_fragment_coupon_redemption)!!.destinationId)
        assertEquals(R.id.fragment_contracts, start.getAction(R.id.action_fragment_flexible_offers_to_fragment_contracts)!!.destinationId)
        // findNode returns null when the graph lacks the node, which fails assertNotNull.
        assertNotNull(navController.navInflater.inflate(R.navigation.coupon_nav_graph).findNode(R.id.couponFragment))
    }
}
