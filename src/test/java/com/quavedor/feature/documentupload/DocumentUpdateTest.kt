package com.quavedor.feature.documentupload

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.DocumentUploadBinding
import app.ui.binding.SelfieBinding
import com.quavedor.application.StartedAppTest
import com.quavedor.feature.register.selfie.SelfieFragment
import com.quavedor.feature.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import space.electra.R

/**
 * The document update screens from the settings, as the app opens them for a signed-in rider not yet
 * approved: a new
 * driving licence (front and back) and a new selfie are uploaded and sent to the rider's account,
 * then the settings show again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentUpdateTest : StartedAppTest() {
    private fun <F : Fragment> FragmentManager.find(type: Class<F>): F? =
        fragments.asSequence().mapNotNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }.firstOrNull()

    @Test
    fun aNewDriverLicenceAndSelfieAreSentToTheAccount() {
        // Only a rider not yet approved may send new documents.
        val account = signIn(backend.state.addAccount("rider@example.org", "secret123").apply { profile.addProperty("state", "unapproved") })
        // The main screen loads the profile when the rider arrives there.
        app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        waitFor { activity.findViewById<View>(R.id.updateDriverLicenseLayout)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        val document = waitFor { fragments.find(IdentificationDocumentFragment::class.java)?.view }.let(DocumentUploadBinding::bind)
        takePhoto(activity, document.frontImageLayout, 64, 40)
        takePhoto(activity, document.backImageLayout, 40, 64)
        document.nextStepFabDocumentUpload.fabProgressCircle.performClick()
        waitFor { account.documents.firstOrNull { it.first == "driver_license" } }

        waitFor { activity.findViewById<View>(R.id.updateSelfieCardLayout)?.takeIf { it.isShown && it.hasOnClickListeners() } }.performClick()
        val selfie = waitFor { fragments.find(SelfieFragment::class.java)?.view }.let(SelfieBinding::bind)
        takePhoto(activity, selfie.imageTextContainer, 48, 60)
        selfie.nextStepFabSelfie.fabProgressCircle.performClick()
        waitFor { account.documents.firstOrNull { it.first == "selfie" } }
        waitFor { true.takeIf { fragments.find(SelfieFragment::class.java) == null } }
        assertEquals(listOf("driver_license", "selfie"), account.documents.map { it.first })
    }
}
