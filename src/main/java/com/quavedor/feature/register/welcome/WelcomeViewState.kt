/*
 * Lists the screens the welcome presenter can ask the view to render.
 */
package com.quavedor.feature.register.welcome

enum class WelcomeViewState {
    IDLE,
    SHOW_DIALOG,
    NEXT_SCREEN,
    CANT_CREATE_REGISTRATION,
    REGISTRATION_IN_PROGRESS
}
