/*
 * Lists news posts with pull to refresh. The view model starts loading once in onCreate.
 * onViewCreated then builds a NewsAdapter whose post clicks go to PostNavigationHandler, attaches
 * it, and connects the refresh gesture and the view model's items, errors and refreshing streams
 * to NewsRefreshObserver instances that hold this fragment.
 */
package de.beltavan.henkel.gastronomy.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.model.News
import app.news.NewsAdapter
import app.news.NewsListViewModel
import app.news.NewsRefreshObserver
import app.news.PostNavigationHandler
import com.henkel.henkelgastronomy.databinding.FragmentNewsBinding

class NewsFragment : Fragment() {

    // -------------------------------
    // Attributes
    // -------------------------------

    lateinit var binding: FragmentNewsBinding

    /**
     * viewModels() scopes the view model to this fragment, so it and its loaded news survive view
     * recreation, and loadNews in onCreate runs once per fragment instance.
     */
    val viewModel: NewsListViewModel by viewModels()

    @JvmField
    var adapter: NewsAdapter? = null

    // -------------------------------
    // Lifecycle
    // -------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first load; later ones come from pull to refresh.
        viewModel.loadNews(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // PostNavigationHandler is a raw Function1 that takes the clicked News.
        @Suppress("UNCHECKED_CAST")
        adapter = NewsAdapter().apply { onPostClick = PostNavigationHandler(this@NewsFragment) as Function1<News, Unit> }
        binding.recyclerView.adapter = adapter
        // The same class serves as both refresh listener and observer. The integer passed with
        // this fragment differs per use, and 0 is shared by the refresh gesture and the refreshing
        // stream.
        binding.swipeRefreshLayout.setOnRefreshListener(NewsRefreshObserver(this, 0))

        // These observers use viewLifecycleOwner, so they are dropped with the view and added
        // again, next to a fresh adapter, when the view is recreated.
        viewModel.items.observe(viewLifecycleOwner, NewsRefreshObserver(this, 1))
        viewModel.errors.observe(viewLifecycleOwner, NewsRefreshObserver(this, 2))
        viewModel.refreshing.observe(viewLifecycleOwner, NewsRefreshObserver(this, 0))
    }
}
