package com.quavedor.parkingphoto

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quavedor.application.StartedAppTest
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The parking photo after a rental, from the app's start: the dialog says what it asks, the photo goes to the S3 replacement and its key to the rental. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParkingPhotoJobTest : StartedAppTest() {
    @Test
    fun theEndedRentalsPhotoReachesTheBackend() {
        val account = signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.lifecycle.addObserver(ParkingPhotoFeature.feature().createLauncher(Observable.just("rent-1"), host.supportFragmentManager)!!)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("tag:parking_photo_dialog") as ParkingPhotoRequestDialogFragment
        assertEquals("Parking photo", dialog.requireDialog().findViewById<TextView>(R.id.photo_moment_title).text.toString())
        assertEquals("Take a photo of the parked vehicle.", dialog.requireDialog().findViewById<TextView>(R.id.photo_moment_body).text.toString())
        val photo = File(host.cacheDir, "parking.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        dialog.onPhotoCaptured(901, Uri.fromFile(photo))
        // The dialog closes once the photo's key has reached the rental.
        val sent = waitFor { account.parkingPhotos["rent-1"]?.takeIf { host.supportFragmentManager.findFragmentByTag("tag:parking_photo_dialog") == null } }

        assertEquals(backend.state.s3Objects.keys.single().substringAfter("/"), sent["s3_object_key"].asString)
    }
}
