/*
 * Shows a paged image guide whose images and button visibility come from an injected
 * UserGuideSetup, picked by the UserGuideType stored in the arguments. newInstance writes the type
 * under the key userGuideType reads, so the fragment should be built through it. userGuideSetup
 * and sessionVerifier are lateinit and must be assigned before onViewCreated and onStart run.
 */
package com.quavedor.feature.userguide

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.injection.InjectableFragment
import com.quavedor.common.SessionRouter
import com.quavedor.common.getColorCompat
import com.quavedor.common.requireParcelable
import com.quavedor.common.text.appendCompat
import com.quavedor.common.viewBinding
import app.ui.binding.OnboardingBinding as FragmentImageGuideBinding
import com.quavedor.feature.login.LoginActivity
import com.quavedor.feature.register.RegisterActivity
import space.electra.R

class UserGuideFragment : InjectableFragment() {
	private val binding: FragmentImageGuideBinding by viewBinding(FragmentImageGuideBinding::bind)

	/**
	 * Read lazily on first access, so the arguments must already hold the type under this key.
	 */
	val userGuideType: UserGuideType by lazy { requireArguments().requireParcelable<UserGuideType>("key:user_guide") }

	lateinit var userGuideSetup: UserGuideSetup
	lateinit var sessionVerifier: SessionRouter

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_image_guide, container, false)
	}

	override fun onStart() {
		super.onStart()
		// Only the onboarding guide asks the router to act on a signed-in session; other types
		// stay open.
		if (userGuideType == UserGuideType.Onboarding) {
			sessionVerifier.startIfSignedIn(requireActivity())
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupButtons()
		// Close finishes the whole host activity, not just this fragment.
		binding.closeButton.setOnClickListener { requireActivity().finish() }
		setupViewPager()
	}

	private fun setupButtons() {
		val binding = binding
		if (userGuideSetup.registrationButtonsEnabled) {
			styleSignInLink()
			binding.registerButton.setOnClickListener { startRegister() }
			binding.signInButton.setOnClickListener { startLogin() }
		} else {
			binding.registerButton.visibility = View.GONE
			binding.signInButton.visibility = View.GONE
		}
	}

	private fun styleSignInLink() {
		//  Sign in/Log in styled buttons
		val regex_text = getString(R.string.onboarding__button__login__outer)
		val inner_text = getString(R.string.onboarding__button__login__inner)
		// Finds the inner text inside the outer text so only that span is recolored; e.g. outer
		// "Already a member? Sign in" with inner "Sign in" gives position 18 and replaces 18 to
		// 25.
		val position = regex_text.indexOf(inner_text)
		binding.signInButton.text = SpannableStringBuilder(regex_text).also {
			it.replace(position, position + inner_text.length, SpannableStringBuilder().also {
				it.appendCompat(
					getString(R.string.onboarding__button__login__inner),
					ForegroundColorSpan(requireContext().getColorCompat(R.color.onboarding_sign_in_link)),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			})
		}
	}

	private fun setupViewPager() {
		val binding = binding
		val imageIds = userGuideSetup.imageSource.imageIds
		// The overlay is always on here, and an empty image list gives an empty pager.
		binding.viewPager.adapter = ImagePagerAdapter(imageIds, true, childFragmentManager)
		// Keeps two pages on each side of the current one alive.
		binding.viewPager.offscreenPageLimit = 2
		binding.pagingIndicator.setViewPager(binding.viewPager)
	}

	private fun startLogin() {
		LoginActivity.start(requireContext())
	}

	private fun startRegister() {
		RegisterActivity.start(requireContext())
	}

	companion object {
		fun newInstance(userGuideType: UserGuideType): UserGuideFragment {
			return UserGuideFragment().also { it.arguments = bundleOf("key:user_guide" to userGuideType) }
		}
	}
}
