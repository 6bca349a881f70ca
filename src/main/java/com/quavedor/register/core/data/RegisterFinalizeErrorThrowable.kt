/*
 * Finalize failure carrying the set of verification steps that need a retake.
 */
package com.quavedor.register.core.data

import app.verification.VerificationStep

data class RegisterFinalizeErrorThrowable(val stepsThatNeedRetake: Set<VerificationStep>) : Throwable()
