package app.checkout

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.main.MainActivity
import com.quavedor.feature.map.NewSystemDialogFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import space.electra.R
import java.util.concurrent.TimeUnit

/** A reservation link opened by a new rider, from the app's start: the new-system notice, then OK, and the vehicle is reserved. */
@RunWith(RobolectricTestRunner::class)
class NewSystemNoticeTest : StartedAppTest() {
    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun aNewRiderConfirmsTheNoticeAndTheVehicleIsReserved() {
        signIn()
        // The configuration is fetched at the end of a 10 s window on the computation scheduler.
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        time.advanceTimeBy(10, TimeUnit.SECONDS)
        RxJavaPlugins.reset()

        activity.navigateToReservation("1001", emptyMap())
        val notice = waitFor { activity.supportFragmentManager.findFragmentByTag("tag:first_external_reservation") as NewSystemDialogFragment? }
        (notice.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { activity.findViewById<View>(R.id.reservationView).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("1001", backend.state.vehicles.values.single { it.reservedBy != null }.id)
    }
}
