/*
 * Sets licensePlate on a LicensePlateView and inspects its first child. It expects an image view
 * when the plate's kind and number can be drawn, and the default text view otherwise.
 */
package com.quavedor.licenseplate

import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quavedor.application.StartedAppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LicensePlateViewTest : StartedAppTest() {
    private val view = LicensePlateView(RuntimeEnvironment.getApplication(), null)

    @Test
    fun aCypriotMotorcyclePlateIsDrawnByTheDrawerTheManifestRegisters() {
        view.licensePlate = LicensePlate("cy-motorcycle", "ABC 123")
        assertTrue(view.getChildAt(0).findViewById<ImageView>(R.id.imageView) != null)
    }

    @Test
    fun aNumberTheDrawerCannotDrawAndAnUnknownKindFallBackToText() {
        view.licensePlate = LicensePlate("cy-motorcycle", "AB 12")
        // The fallback text drops the space from the number: AB 12 shows as AB12, and XYZ 987
        // shows as XYZ987.
        assertEquals("AB12", view.getChildAt(0).findViewById<TextView>(R.id.defaultLicensePlate).text.toString())
        view.licensePlate = LicensePlate("somewhere-else", "XYZ 987")
        assertEquals("XYZ987", view.getChildAt(0).findViewById<TextView>(R.id.defaultLicensePlate).text.toString())
    }
}
