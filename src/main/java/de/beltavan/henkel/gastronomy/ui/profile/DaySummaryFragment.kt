/*
 * Shows a day's statistics in a tabbed list with swipe-to-refresh, with its data kept in a
 * fragment-scoped view model. onCreate builds the adapter with a details click handler and starts
 * the first load at most once per view model. onViewCreated restores the stored tab, forwards
 * later tab selections to DaySummaryTabListener, and observes the item, error, loading and
 * tab-label LiveData. The today label also selects the first tab when it arrives.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.henkel.henkelgastronomy.databinding.FragmentDaySummaryBinding as DaySummaryBinding
import app.model.ReservationPeriod
import app.profile.DaySummaryObserver
import app.profile.DaySummaryTabListener
import app.profile.DaySummaryViewModel
import app.profile.ShowStatisticDetailsLambda
import app.profile.StatisticsAdapter

class DaySummaryFragment : Fragment() {

    companion object {
        /**
         * Index of the first tab, which the today label is written to.
         */
        const val DEFAULT_VALUE = 0
    }

    val viewModel: DaySummaryViewModel by viewModels()

    @JvmField var adapter: StatisticsAdapter? = null

    lateinit var binding: DaySummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = StatisticsAdapter()
        // The cast is checked against the function type at runtime; generic arguments are erased,
        // so a mismatch fails only on invocation.
        adapter.clickListener = ShowStatisticDetailsLambda(this) as (ReservationPeriod?) -> Unit
        this.adapter = adapter

        val context = requireContext()

        viewModel.apply {
            // Setting hasData before loading makes a recreated fragment reuse the stored results
            // instead of loading again.
            if (!hasData) {
                hasData = true
                loadDaySummary(context)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DaySummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        val tabLayout = binding.tabLayout
        // This runs before the listener is added, so restoring the tab does not reach
        // DaySummaryTabListener; an index with no tab gives null and is skipped.
        tabLayout.getTabAt(viewModel.selectedTab)?.let {
            it.select()
        }

        tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // A new DaySummaryTabListener handles each selection.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored.
                DaySummaryTabListener(this@DaySummaryFragment).onTabSelected(tab)
            }

            // Reselecting or leaving a tab triggers nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            val context = requireContext()
            viewModel.loadDaySummary(context)
        })

        with(viewModel) {
            summaryItems.observe(viewLifecycleOwner, Observer { items ->
                adapter?.apply {
                    // The whole list is replaced and redrawn on every emission.
                    this.items = items
                    notifyDataSetChanged()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            })
            errorEvent.observe(viewLifecycleOwner, Observer { error ->
                error?.let {
                    binding.swipeRefreshLayout.isRefreshing = false
                    DaySummaryObserver(this@DaySummaryFragment, 1).onChanged(error)
                }
            })
            loadingEvent.observe(viewLifecycleOwner, Observer { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading ?: false
            })
            // Since the listener is already attached, selecting tab 0 here reaches
            // DaySummaryTabListener, and it overrides a restored selectedTab of 1 whenever a label
            // arrives.
            todayLabel.observe(viewLifecycleOwner, Observer {
                binding.tabLayout.getTabAt(DEFAULT_VALUE)?.let { tab ->
                    tab.text = it
                    tab.select()
                }
            })
            tomorrowLabel.observe(viewLifecycleOwner, Observer {
                // Only the text is set, so tab 1 is never selected from here.
                binding.tabLayout.getTabAt(1)?.let { tab -> tab.text = it }
            })
        }
    }
}
