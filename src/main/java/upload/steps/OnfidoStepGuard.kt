/*
 * Throws IllegalStateException for every upload action type; the Nothing return type lets callers
 * use it as an expression.
 */
package upload.steps

object OnfidoStepGuard {
    fun rejectStep(
        @Suppress("UNUSED_PARAMETER") uploadActionType: UploadActionType
    ): Nothing = throw IllegalStateException(
        "The onfido step isn't supported in current setup"
    )
}
