/*
 * Calls clear on each element in list order and returns the same list unchanged.
 */
package app.core

fun List<Clearable>.clearAll() = onEach { it.clear() }
