package com.quavedor.parkingphoto

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.quavedor.application.App
import com.quavedor.session.UserToken
import io.reactivex.Observable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.ZonedDateTime
import standin.backend.Backend
import java.io.File

/** The parking photo after a rental, from the app's start: the photo goes to the S3 replacement and its key to the rental. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParkingPhotoJobTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            System.setProperty("app.baseUrl", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("app.baseUrl")
            backend.stop()
        }
    }

    @Test
    fun theEndedRentalsPhotoReachesTheBackend() {
        val core = (RuntimeEnvironment.getApplication() as App).coreComponent
        val account = backend.state.addAccount("rider@example.org", "secret123")
        val issued = backend.state.issueToken(account)
        core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
            issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.lifecycle.addObserver(ParkingPhotoFeature.feature().createLauncher(Observable.just("rent-1"), host.supportFragmentManager)!!)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("tag:parking_photo_dialog") as ParkingPhotoRequestDialogFragment
        val photo = File(host.cacheDir, "parking.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        dialog.onPhotoCaptured(901, Uri.fromFile(photo))
        repeat(200) { if (account.parkingPhotos.isEmpty()) Thread.sleep(25).also { shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(backend.state.s3Objects.keys.single().substringAfter("/"), account.parkingPhotos.getValue("rent-1")["s3_object_key"].asString)
        assertNull(host.supportFragmentManager.findFragmentByTag("tag:parking_photo_dialog"))
    }
}
