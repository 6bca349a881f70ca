/*
 * Returns the intent's extras bundle, throwing IllegalArgumentException when the extras are null.
 */
package com.quavedor.common

import android.content.Intent
import android.os.Bundle

fun Intent.requireNonNullExtras(): Bundle = requireNotNull(extras) { "Required Intent extras but was null" }
