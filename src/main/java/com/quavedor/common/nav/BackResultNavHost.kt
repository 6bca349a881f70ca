/*
 * Returns the parent fragment as a BackResultHandler; a null or non-implementing parent throws
 * IllegalArgumentException.
 */
package com.quavedor.common.nav

import androidx.fragment.app.Fragment

fun Fragment.requireBackResultHandler(): BackResultHandler =
	if (parentFragment is BackResultHandler) {
		parentFragment as BackResultHandler
	} else {
		throw IllegalArgumentException("$parentFragment does not implement ${BackResultHandler::class}")
	}
