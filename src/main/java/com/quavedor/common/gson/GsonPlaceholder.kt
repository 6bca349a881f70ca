/*
 * Declares an empty internal class with no members.
 */
package com.quavedor.common.gson

internal class GsonPlaceholder
