/*
 * Screen listing other rental systems, driven by an MVI presenter that pushes system lists into
 * showSystems, which hands them to the adapter. The presenter and map URL builder are
 * late-initialized fields that must be set before the presenter is created or the adapter is first
 * used. The layout is inflated here and then bound lazily through the binding factory; on view
 * creation the list gets its adapter and fades in.
 */
package com.quavedor.feature.help.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.ui.binding.RecyclerBinding as FragmentOtherSystemsBinding
import app.injection.InjectableMvpFragment
import com.quavedor.common.StaticMapUrlBuilder
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.viewBinding
import javax.inject.Provider
import space.electra.R

class SystemsFragment : InjectableMvpFragment<SystemsView, SystemsPresenter>(), SystemsView {

    private val binding: FragmentOtherSystemsBinding by viewBinding(factory = SystemsBindingFactory)

    /**
     * Lazy wrapper, so the presenter is built only when createPresenter asks for it.
     */
    lateinit var presenter: dagger.Lazy<SystemsPresenter>
    lateinit var staticMapUrlProvider: StaticMapUrlBuilder

    override fun createPresenter(): SystemsPresenter = presenter.get()

    private val systemsAdapter: SystemsAdapter by lazy {
        SystemsAdapter(
            staticMapUrlProvider
        )
    }

    override fun showSystems(viewState: List<SystemModel>) {
        systemsAdapter.setSystems(viewState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_other_systems, container, false)
    }

    override fun onStart() {
        super.onStart()
        asAppCompatActivity()?.supportActionBar?.setTitle(R.string.help__other_cities)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = systemsAdapter
        }
        startFadeInAnimation()



    }

    private fun startFadeInAnimation() {
        AnimationUtils.loadAnimation(context, R.anim.abc_fade_in).apply {
            // Overrides the loaded animation's duration to 500 milliseconds.
            duration = 500
            binding.recyclerView.startAnimation(this)
        }
    }

    companion object {
        fun newInstance(): SystemsFragment {
            return SystemsFragment()
        }
    }
}
