/*
 * Names the three sheet layouts: top sheet, bottom sheet with extra padding, or default.
 */
package com.quavedor.feature.map

enum class SheetPresentation {
    TOP_SHEET_PRESENT,
    BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING,
    DEFAULT
}
