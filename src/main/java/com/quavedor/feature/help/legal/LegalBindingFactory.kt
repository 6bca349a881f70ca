/*
 * Function object that binds an inflated view into the legal links binding.
 */
package com.quavedor.feature.help.legal

import android.view.View
import app.ui.binding.LegalLinksBinding as FragmentLegalBinding

internal object LegalBindingFactory : (View) -> FragmentLegalBinding {
    override fun invoke(view: View) = FragmentLegalBinding.bind(view)
}
