/*
 * Identity checks whose update entries the settings screen can show or hide.
 */
package com.quavedor.feature.settings

enum class IdentityCheckItem {
    ID, DRIVER_LICENSE, SELFIE, ONFIDO
}
