/*
 * Function object that binds an already inflated view into the recycler layout's binding.
 */
package com.quavedor.feature.help.di

import android.view.View
import app.ui.binding.RecyclerBinding as FragmentOtherSystemsBinding

internal object SystemsBindingFactory : (View) -> FragmentOtherSystemsBinding {
    override fun invoke(view: View) = FragmentOtherSystemsBinding.bind(view)
}
