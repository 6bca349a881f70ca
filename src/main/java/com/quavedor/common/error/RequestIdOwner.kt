package com.quavedor.common.error

/**
 * Extend whenever a request id needs to be passed to the target of dialog. Your Target should also implement ErrorCodeListener.
 *
 * This interface allows **Dialog** to extend a hook on which a RequestId can be installed so that the **Target** of the dialog is
 * notified.
 */
interface RequestIdOwner
