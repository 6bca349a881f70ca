/*
 * An IllegalStateException that carries only a message and adds no fields or behavior.
 */
package com.quavedor.feature.settings

class SignOutFlowErrorActiveRental(msg: String) : IllegalStateException(msg)
