/*
 * Shows a loading screen whose optional message travels through the fragment arguments.
 * newInstance stores the message under a bundle key, and onViewCreated reads it back and shows the
 * resolved text, or hides the text view when there is none.
 */
package com.quavedor.common.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import space.electra.R.layout as LayoutIds
import com.quavedor.common.MessageConstructable
import com.quavedor.common.ViewBindings

class LoadingFragment : Fragment(LayoutIds.fragment_loading) {

  companion object {

    fun newInstance(text: MessageConstructable? = null) = LoadingFragment().apply {
      arguments = bundleOf("arg:loading_text" to text)
    }
  }

  private val binding by ViewBindings.viewBinding(this, LoadingBindingFunction)
  private val lazyLoadingText by lazy {
    // Read lazily so the arguments are only required once the view is set up; this key must match
    // the one in newInstance.
    requireArguments().getParcelable<MessageConstructable>("arg:loading_text")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    showLoadingText()
  }

  private fun showLoadingText() {
    val loadingText = lazyLoadingText?.resolve(requireContext())
    if (loadingText != null) {
      binding.loadingText.isVisible = true
      binding.loadingText.text = loadingText
    } else {
      binding.loadingText.isVisible = false
    }
  }
}
