/*
 * Shows a list of offer contracts, either the expired ones or a preview, chosen by the loadExpired
 * navigation argument. On view creation it sets the empty-state texts, asks ContractsViewModel to
 * load when needed, wires the adapter into the recycler and observes the view model's Either
 * result. A Left goes to ErrorRenderer's showError, and a Right replaces the adapter's list.
 * reloadContracts lets callers repeat the load with the same type.
 */
package com.quavedor.offer.flexibleoffer.contract

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import arrow.core.Either
import com.quavedor.common.ViewModelFactoryProvider
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.view.decoration.SpacingItemDecoration
import com.quavedor.common.viewBinding
import com.quavedor.offer.R
import com.quavedor.offer.v.ContractsBinding
import org.jetbrains.anko.dimen

internal class ContractsFragment :
    Fragment(R.layout.fragment_active_contracts), ErrorRenderer {

    private val binding: ContractsBinding by viewBinding(ContractsBinding::bind)
    private val navArgs: ContractsFragmentArgs by navArgs()
    private val viewModel: ContractsViewModel by viewModels {
        (requireContext().applicationContext as ViewModelFactoryProvider).viewModelFactory
    }
    private val adapter = OfferContractAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any data arrives, so the empty view already has the right texts when an
        // empty list is shown.
        updateEmptyState()
        // Loads on first creation or when the view model holds no contracts yet. Otherwise the
        // retained view model's contracts LiveData delivers its last value again.
        if (savedInstanceState == null || viewModel.contractsLiveData.value == null) {
            loadContracts()
        }

        // The recycler is set up on every view creation because each new view gets its own
        // RecyclerView.
        binding.contractsRecycler.run {
            adapter = this@ContractsFragment.adapter
            addItemDecoration(
                SpacingItemDecoration(
                    horizontalSpacing = requireContext().dimen(R.dimen.margin_small),
                    verticalSpacing = requireContext().dimen(R.dimen.margin_medium)
                )
            )
        }

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed while
        // the fragment lives on.
        viewModel.contractsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Either.Left -> {
                    // On error the current list and empty view are left as they were. Only the
                    // progress bar is hidden.
                    showError(it.a)
                    binding.contractsProgressbar.isVisible = false
                }
                is Either.Right -> {
                    adapter.submitList(it.b)
                    binding.contractsProgressbar.isVisible = false
                    // The empty view is shown only for a successful empty list, for example zero
                    // contracts.
                    binding.emptyMessageView.isVisible = it.b.isEmpty()
                }
            }
        }
    }

    private fun updateEmptyState() {
        if (navArgs.loadExpired) {
            binding.emptyMessageView.emptyTitle = getString(R.string.recently_expired_offers_view__empty_list__title)
            binding.emptyMessageView.emptySubtitle = getString(R.string.recently_expired_offers_view__empty_list__subtitle)
        } else {
            // In preview mode there is no title, and the subtitle carries the message.
            binding.emptyMessageView.emptyTitle = null
            binding.emptyMessageView.emptySubtitle = getString(R.string.account_balance_view__offer_contract__empty_list__title)
        }
    }

    private fun loadContracts() {
        // loadExpired true loads Expired, false loads Preview.
        viewModel.load(
            if (navArgs.loadExpired) ContractsLoadType.Expired
            else ContractsLoadType.Preview
        )
    }

    fun reloadContracts() {
        loadContracts()
    }
}
