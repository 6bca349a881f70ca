/*
 * One user input result: collected data, or NoUserInput, which fits any T through Nothing.
 */
package com.quavedor.feature.map.confirmation

sealed class UserInputIntent<out T> {
    data class CollectedData<T : Any>(val data: T) : UserInputIntent<T>()
    object NoUserInput : UserInputIntent<Nothing>()
}
