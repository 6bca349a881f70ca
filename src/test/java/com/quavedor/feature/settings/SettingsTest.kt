/*
 * Each test signs a rider into backend.state and opens SettingsActivity once the profile name
 * shows. It then acts through the views and waits on backend.state or the screen for the outcome.
 * The edit tests share one order: open an edit screen and submit a value the app refuses. They
 * check the field error and the unchanged backend profile. Then they submit a valid value, wait
 * for the backend to hold it, and wait for the settings screen to show it again. The private
 * helpers hold the shared steps of signing in, opening, tapping and waiting.
 */
package com.quavedor.feature.settings

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.rental2.HubErrorMapper
import app.rental2.PauseRentalErrorParser
import app.rental2.RentalApi
import app.rental2.RentalErrorMapper
import app.rental2.RentalRepository
import app.rental2.ReserveErrorParser
import app.rental2.ResumeRentalErrorParser
import com.google.android.material.textfield.TextInputLayout
import com.quavedor.application.StartedAppTest
import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout
import com.quavedor.data.rental.model.RentalIdentifier.VehicleIdentifier
import com.quavedor.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import space.electra.R
import standin.backend.State

/** The settings screen from the app's start: the rider's profile, its edit screens, the distance unit, the access rows and signing out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : StartedAppTest() {
    /**
     * A getter, so app.coreComponent is read on each use rather than once when the test instance
     * is built.
     */
    private val core get() = app.coreComponent

    @Test
    fun theProfileIsShownAndSignOutEndsTheSession() {
        signInRider()
        val activity = openSettings()
        // An approved rider has no documents to send again.
        assertFalse(activity.findViewById<View>(R.id.updateDriverLicenseLayout).isShown)

        activity.findViewById<View>(R.id.signOutButton).performClick()
        // takeIf yields null while the session is still active, so waitFor keeps waiting until
        // sign-out has ended it.
        waitFor { true.takeIf { !core.sessionState.isSessionActive() } }
        assertFalse(core.sessionState.isSessionActive())
    }

    @Test
    fun signOutIsRefusedDuringARental() {
        signInRider()
        // Checks the rider in on vehicle 1001 directly through a RentalRepository built from the
        // core component's authorized Retrofit and gson. It blocks on the answer, so a rental is
        // running on the backend before any screen opens.
        RentalRepository(core.authRetrofit.create(RentalApi::class.java), ReserveErrorParser(core.gson), RentalErrorMapper(core.gson),
            PauseRentalErrorParser(), ResumeRentalErrorParser(), HubErrorMapper(core.gson), core.analyticsTracker)
            .checkIn(VehicleIdentifier("1001")).blockingGet()
        // The main screen learns of the rental as the app starts; the app keeps it as its current activity.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stored current activity is read as a string and searched for the vehicle id, so
        // settings opens only once the app holds the rental.
        waitFor { true.takeIf { core.preferences.getString("key:current_activity", "").get().contains("1001") } }
        val activity = openSettings()

        activity.findViewById<View>(R.id.signOutButton).performClick()
        // The refusal dialog sits two fragment levels below the activity's single fragment, so the
        // search flattens those children and waits for a SignOutErrorDialog among them.
        waitFor { activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is SignOutErrorDialog } }
        // The session is still active, so the refused sign-out left the rider signed in.
        assertTrue(core.sessionState.isSessionActive())
    }

    @Test
    fun anUnapprovedRiderEditsTheNameAndABlankOneIsRefused() {
        // Passes unapproved as the profile state, which signInRider writes into the account's
        // profile before signing in.
        val account = signInRider("unapproved")
        val activity = openSettings()

        // The name text is not clicked directly; tap sends the touch through the window, so
        // whichever row encloses the text receives it.
        tap(activity.findViewById(R.id.userNameText))
        // A single space counts as blank: the save is refused, the first-name layout shows an
        // error, and first_name on the backend keeps its signed-in value.
        waitFor { activity.findViewById<EditText>(R.id.firstNameEditText) }.setText(" ")
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        waitFor { activity.findViewById<TextInputLayout>(R.id.firstNameInputLayout).error }
        assertEquals("Ada", account.profile["first_name"].asString)

        activity.findViewById<EditText>(R.id.firstNameEditText).setText("Grace")
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        waitFor { true.takeIf { account.profile["first_name"].asString == "Grace" } }
        // The settings row shows first and last name together, so the new first name appears
        // joined to the unchanged last name.
        backOnSettings(activity, "Grace Lovelace")
    }

    @Test
    fun anUnapprovedRiderEditsTheBirthDateAndAnUnderageOneIsRefused() {
        val account = signInRider("unapproved")
        val activity = openSettings()

        activity.findViewById<View>(R.id.birthDateLayout).performClick()
        val birthDate = waitFor { activity.findViewById<BirthDatePickerTextInputLayout>(R.id.birthDateTextInputLayout) }
        // Sixteen years before today is refused, so the picker field gets an error and the backend
        // birthdate stays JSON null.
        birthDate.birthDate = LocalDate.now().minusYears(16)
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        waitFor { birthDate.error }
        assertTrue(account.profile["birthdate"].isJsonNull)

        birthDate.birthDate = LocalDate.of(1990, 5, 17)
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        // awaitProfile compares strings, so the saved date must reach the backend in
        // year-month-day form.
        awaitProfile(account, "birthdate", "1990-05-17")
        // Settings shows the birth year; backOnSettings matches it as a substring of any text on
        // screen.
        backOnSettings(activity, "1990")
    }

    @Test
    fun theAddressIsEditedAndABlankStreetIsRefused() {
        val account = signInRider()
        val activity = openSettings()

        activity.findViewById<View>(R.id.addressText).performClick()
        waitFor { activity.findViewById<EditText>(R.id.streetAddressEditText) }.setText(" ")
        activity.findViewById<EditText>(R.id.postcodeEditText).setText("10115")
        activity.findViewById<EditText>(R.id.cityEditText).setText("Berlin")
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        // Only the street is blank while postcode and city are filled, so the error names the
        // street field and address_street stays null.
        assertEquals("Street: must not be empty", waitFor { activity.findViewById<TextInputLayout>(R.id.streetInputLayout).error }.toString())
        assertTrue(account.profile["address_street"].isJsonNull)

        activity.findViewById<EditText>(R.id.streetAddressEditText).setText("Main Street 1")
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        awaitProfile(account, "address_street", "Main Street 1")
        // The city typed before the refused attempt is saved with the second one, since its field
        // kept the value.
        assertEquals("Berlin", account.profile["address_city"].asString)
        backOnSettings(activity)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheEmailChangeAwaitsConfirmation() {
        val account = signInRider()
        val activity = openSettings()

        activity.findViewById<View>(R.id.emailLayout).performClick()
        // The new email is built from the account id, so it differs from the one the rider signed
        // in with.
        waitFor { activity.findViewById<EditText>(R.id.emailEditText) }.setText("new-${account.id}@example.org")
        activity.findViewById<EditText>(R.id.passwordEditText).setText("wrong-one")
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        // A wrong current password is refused on the password field and leaves unconfirmed_email
        // null.
        waitFor { activity.findViewById<TextInputLayout>(R.id.passwordTextInputLayout).error }
        assertTrue(account.profile["unconfirmed_email"].isJsonNull)

        activity.findViewById<EditText>(R.id.passwordEditText).setText("secret123")
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        // The new email lands in unconfirmed_email rather than replacing the account's email, so
        // the change waits for confirmation.
        awaitProfile(account, "unconfirmed_email", "new-${account.id}@example.org")
        backOnSettings(activity)
    }

    @Test
    fun aTooShortPasswordIsRefusedAndALongerOneSaved() {
        val account = signInRider()
        val activity = openSettings()

        activity.findViewById<View>(R.id.changePasswordText).performClick()
        waitFor { activity.findViewById<EditText>(R.id.currentPasswordEditText) }.setText("secret123")
        // Both new-password fields get the same value, so the refusal comes from length alone:
        // five characters against the minimum of eight that the error states.
        listOf(R.id.newPasswordEditText, R.id.newRepeatPasswordEditText).forEach { activity.findViewById<EditText>(it).setText("short") }
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        assertEquals("New password: must be at least 8 characters",
            waitFor { activity.findViewById<TextInputLayout>(R.id.newPasswordTextInputLayout).error }.toString())

        listOf(R.id.newPasswordEditText, R.id.newRepeatPasswordEditText).forEach { activity.findViewById<EditText>(it).setText("longer-secret") }
        activity.findViewById<View>(R.id.fabProgressDoneEditProfile).performClick()
        // The backend's password changes only once the 13-character value is accepted.
        waitFor { true.takeIf { account.password == "longer-secret" } }
        backOnSettings(activity)
    }

    @Test
    fun theDistanceUnitIsChosen() {
        signInRider()
        val activity = openSettings()

        activity.findViewById<View>(R.id.measureUnitsLayout).performClick()
        // The unit picker is an AlertDialog list; the wait ends once Robolectric has recorded a
        // dialog.
        waitFor { ShadowDialog.getLatestDialog() }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Position 1 is expected to be imperial: the wait ends only when the current-unit text
        // equals the imperial string resource.
        waitFor { activity.findViewById<TextView>(R.id.measureUnitsCurrentText).takeIf { it.text == activity.getString(R.string.distance_units__unit__imperial) } }
    }

    @Test
    fun theAccessRowsOpenTheSystemSettingsOfLocationAndNotifications() {
        // One ResolveInfo is registered for both settings intents so they resolve; each row's
        // click then records a started activity whose action is checked.
        val settingsApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppInfo" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null)), settingsApp)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS), settingsApp)
        // Notifications are reported as disabled for the app before the screen opens.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        signInRider()
        val activity = openSettings()

        activity.findViewById<View>(R.id.locationLayout).performClick()
        // The location row opens the app's details page in system settings, matching the intent
        // registered above with the package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.notificationsLayout).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    private fun signInRider(state: String = "activated"): State.Account {
        // The state property goes into the profile JSON before signIn, so the profile fetched next
        // carries it; activated is the default.
        val account = signIn(backend.state.addAccount("rider@example.org", "secret123", "Ada", "Lovelace").apply { profile.addProperty("state", state) })
        // The main screen's presenter loads the profile when the rider arrives there.
        app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
        return account
    }

    private fun openSettings(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Waits until the name view exists and shows the first name, so the profile has reached
        // the screen before a test acts on it.
        waitFor { activity.findViewById<TextView>(R.id.userNameText)?.takeIf { it.text.contains("Ada") } }
        return activity
    }


    /** Taps the screen where [view] shows, as a finger would: the touch goes to the row that holds it. */
    private fun tap(view: View) {
        // getLocationInWindow fills the two-element array with the view's x and y in its window.
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up both go to the root view at the view's centre, so normal touch dispatch
            // picks the receiver, as it would for a finger.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        // Idling the main looper runs the work queued by the up event, such as the click.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A saved edit returns to the settings screen, which shows [text]; the test ends there, with no answer still on its way to the screen. */
    private fun backOnSettings(activity: SettingsActivity, text: String = "Ada Lovelace") =
        waitFor { activity.findViewById<TextView>(R.id.userNameText)?.takeIf { it.isShown && textsOnScreen(it.rootView).any { t -> text in t } } }

    /**
     * Waits until the profile holds value under field. A missing or JSON null field counts as not
     * there yet, because asString is read only on a present, non-null element.
     */
    private fun awaitProfile(account: State.Account, field: String, value: String) =
        waitFor { true.takeIf { account.profile[field]?.takeIf { !it.isJsonNull }?.asString == value } }

}
