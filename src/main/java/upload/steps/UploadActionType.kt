/*
 * The two upload action types, REGISTER and UPDATE, that OnfidoStepGuard.rejectStep accepts.
 */
package upload.steps

enum class UploadActionType {
    REGISTER,
    UPDATE
}
