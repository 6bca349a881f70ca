/*
 * Lets a type expose an optional text label, which may be null.
 */
package com.quavedor.feature.documentupload

interface Labeled {
    val label: String?
}
