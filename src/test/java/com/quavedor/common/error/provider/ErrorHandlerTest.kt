/*
 * Runs rental errors through ErrorHandler.convert and toUiError and compares the result with
 * expected UiError values built from string resource ids. The comparison relies on the equality of
 * UiError and MessageConstructable. It runs as a plain JUnit test, with R ids used only as int
 * values.
 */
package com.quavedor.common.error.provider

import app.rental2.RentalError
import app.rental2.SuspendedState
import app.rental2.SystemNotOpenError
import com.quavedor.common.MessageConstructable
import com.quavedor.common.error.UiError
import com.quavedor.errorhandling.PolicyViolationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import space.electra.R

/** How a refused rental action is shown to the rider. */
class ErrorHandlerTest {
    private val handler = ErrorHandler()

    @Test
    fun aPolicyRefusalListsEveryViolationInOneDialog() {
        // The two violations must come out in the same order: MUST_BE_LOCKED as
        // policy_error__must_be_locked and MUST_BE_CLOSER_TO_HUB as alert__hub_too_far__message.
        val error = handler.convert(RentalError.PolicyError(listOf(PolicyViolationType.MUST_BE_LOCKED, PolicyViolationType.MUST_BE_CLOSER_TO_HUB)))
            .toUiError()

        assertEquals(
            UiError.Dialog.SimpleList(
                MessageConstructable.Res(R.string.alert__general_error__title),
                listOf(MessageConstructable.Res(R.string.policy_error__must_be_locked), MessageConstructable.Res(R.string.alert__hub_too_far__message))
            ),
            error
        )
    }

    @Test
    fun aClosedSystemIsABriefNoteWhileASuspendedUserGetsADialog() {
        val closed = handler.convert(SystemNotOpenError).toUiError()
        val suspended = handler.convert(SuspendedState).toUiError()

        // The cast fails the test with a ClassCastException if a closed system is not shown as a
        // snackbar.
        assertEquals(MessageConstructable.Res(R.string.alert__system_closed__message), (closed as UiError.SnackbarError).displayMessage)
        assertTrue(suspended is UiError.Dialog.Simple)
    }
}
