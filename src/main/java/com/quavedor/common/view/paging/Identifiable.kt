/*
 * Items with a string id; the paging types require it as their item bound.
 */
package com.quavedor.common.view.paging

interface Identifiable {
    val id: String
}
