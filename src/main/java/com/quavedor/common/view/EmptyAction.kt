/*
 * A shared no-op action for wherever a () -> Unit is expected.
 */
package com.quavedor.common.view

internal object EmptyAction : () -> Unit {
  override fun invoke() {}
}
