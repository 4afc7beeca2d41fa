/*
 * Shows a single news post. The post arrives as JSON in the navigation argument postJson, is
 * parsed in onViewCreated, and becomes two list items: an image item and a title-and-text item.
 * These go into the view model's items, whose observer hands them to the NewsSectionAdapter on the
 * RecyclerView and redraws the whole list. The back button gets a ClickListener bound to this
 * fragment.
 */
package de.beltavan.henkel.gastronomy.ui.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.gastronomy.adapter.ClickListener
import app.model.NewsList
import app.news.NewsContentFragmentArgs
import app.news.NewsSectionAdapter
import app.news.NewsViewModel
import app.news.PostImageItem
import app.news.TitleTextItem
import com.fasterxml.jackson.databind.ObjectMapper
import com.henkel.henkelgastronomy.databinding.FragmentNewsContentBinding
import de.beltavan.henkel.gastronomy.view.TitleTextView

class NewsContentFragment : Fragment() {

    // -------------------------------
    // Attributes
    // -------------------------------

    private lateinit var binding: FragmentNewsContentBinding

    private val navArgs: NewsContentFragmentArgs by navArgs()
    private val viewModel: NewsViewModel by viewModels()

    /**
     * The adapter is created with the fragment and outlives each view, so a recreated view reuses
     * it along with its current sections.
     */
    private val adapter = NewsSectionAdapter()

    // -------------------------------
    // Lifecycle
    // -------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonBack.setOnClickListener(ClickListener(this))
        binding.recyclerView.adapter = adapter

        // The observer is tied to viewLifecycleOwner, so it stops with the view. Because it is
        // registered before items is set below, it receives that value once the view is started.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.sections = items
            // notifyDataSetChanged rebinds every row, which the SuppressLint annotation above
            // accepts.
            adapter.notifyDataSetChanged()
        }

        // The post's image, then its title and text.
        val post = ObjectMapper(null, null, null).readValue(navArgs.postJson, NewsList())
        // The items are rebuilt from the argument on every view creation, replacing whatever the
        // view model held before.
        viewModel.items.value = listOf(
            PostImageItem(post),
            TitleTextItem(TitleTextView.TitleTextData(post.title, post.text)),
        )
    }
}
