/*
 * Screen of legal links: terms of service and privacy policy open through launchUrlInCustomTabs
 * with a back arrow, a membership agreement link is made visible only when its URL string is
 * non-blank, and software licenses open the open-source licenses activity. The layout is inflated
 * in onCreateView and bound lazily through the binding factory, so listeners are wired in
 * onViewCreated once the view exists.
 */
package com.quavedor.feature.help.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.LegalLinksBinding as FragmentLegalBinding
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.viewBinding
import space.electra.R

class LegalFragment : Fragment() {

    private val binding: FragmentLegalBinding by viewBinding(factory = LegalBindingFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_legal, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The title is set on every start; without an AppCompat activity or action bar the call is
        // skipped.
        asAppCompatActivity()?.supportActionBar?.setTitle(R.string.help__legal)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.termsAndConditionsText.setOnClickListener {
            requireContext().launchUrlInCustomTabs(
                getString(R.string.url__terms_of_service),
                ToolbarNavigationIcon.BACK_ARROW
            )
        }
        binding.privacyPolicyText.setOnClickListener {
            requireContext().launchUrlInCustomTabs(
                getString(R.string.url__privacy_policy),
                ToolbarNavigationIcon.BACK_ARROW
            )
        }

        setupMembershipLink()

        binding.softwareLicensesText.setOnClickListener(OpenLicensesListener)
    }

    private fun setupMembershipLink() {
        val membershipLinkUrl = getString(R.string.url__membership_agreement)
        // A blank URL leaves the link's visibility as the layout sets it and attaches no listener.
        if (membershipLinkUrl.isBlank()) {
            return
        }
        with(binding.membershipAgreementText) {
            isVisible = true
            // The URL is read once above and captured by this listener.
            setOnClickListener {
                requireContext().launchUrlInCustomTabs(
                    membershipLinkUrl,
                    ToolbarNavigationIcon.BACK_ARROW
                )
            }
        }
    }

    companion object {
        fun newInstance() = LegalFragment()
    }
}
