/*
 * Shows the details of one dish, which arrives as a JSON string in the navigation arguments.
 * onCreateView binds the back button and the list, and onViewCreated wires them up and subscribes
 * the observer to the view model's items. onViewCreated then parses the dish and turns its
 * attributes, additives and allergens into titled text sections kept on the view model. Finally it
 * publishes a single list: a header, an optional nutrition row, then the text sections. The action
 * bar is hidden only while the fragment is resumed.
 */
package de.beltavan.henkel.gastronomy.ui.menu

import com.fasterxml.jackson.databind.ObjectMapper
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.henkel.henkelgastronomy.R
import androidx.appcompat.app.AppCompatActivity
import de.beltavan.henkel.gastronomy.view.TitleTextView
import app.gastronomy.adapter.DishAdapter
import app.gastronomy.adapter.DishDetailsFragmentArgs
import app.gastronomy.adapter.HeaderItem
import app.gastronomy.adapter.ItemsViewModel
import app.gastronomy.adapter.ListItem
import app.gastronomy.adapter.NutriItem
import app.gastronomy.adapter.TitleTextItem
import app.gastronomy.adapter.ClickListener
import app.model.DishList
import observer.DishDetailsObserver
import com.henkel.henkelgastronomy.databinding.FragmentDishDetailsBinding

class DishDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // -------------------------------
    // Attributes
    // -------------------------------

    private lateinit var binding: FragmentDishDetailsBinding

    private val navArgs: DishDetailsFragmentArgs by navArgs()
    private val viewModel: ItemsViewModel by viewModels()

    /**
     * A plain public field from Java's point of view, so code that is handed this fragment can
     * read the adapter directly.
     */
    @JvmField
    val adapter = DishAdapter()

    // -------------------------------
    // Lifecycle
    // -------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dish_details, container, false)

        // Binds the required views, reporting the first one that is missing
        var missingId = R.id.buttonBack
        val buttonBack = ViewBindings.findChildViewById(view, R.id.buttonBack) as ImageButton?
        if (buttonBack != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView?
            if (recyclerView != null) {
                // The binding is stored before the root is returned because onViewCreated reads
                // it; the cast requires the layout's root to be a ConstraintLayout.
                return FragmentDishDetailsBinding(view as ConstraintLayout, buttonBack, recyclerView).apply {
                    binding = this
                }.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The toolbar stays hidden only while this screen is resumed; onStop shows it again. Outside a
     * AppCompatActivity both calls do nothing.
     */
    override fun onResume() {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        super.onResume()
    }

    override fun onStop() {
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonBack.setOnClickListener(ClickListener(this))
        binding.recyclerView.adapter = adapter

        // The observer is bound to the view lifecycle and registered before the list is assigned
        // at the end of this method, so the list built below reaches it.
        viewModel.items.observe(viewLifecycleOwner, DishDetailsObserver(this))

        val context = requireContext()

        // The dish comes only from the navigation argument; everything below reads it through the
        // view model's nullable dish property.
        viewModel.dish = ObjectMapper(null, null, null).readValue(navArgs.dishJson, DishList())

        // A section is assigned only when the dish, the field and the formatMultiline result are
        // all non-null; otherwise the assignment is skipped and the property keeps whatever value
        // the view model already held.
        viewModel.dish?.additives
            ?.let { viewModel.formatMultiline(it) }
            ?.let { text ->
                viewModel.subtitleItem = TitleTextView.TitleTextData(
                    context.getString(R.string.dish_details_additives_title),
                    text,
                )
            }

        viewModel.dish?.allergens
            ?.let { viewModel.formatMultiline(it) }
            ?.let { text ->
                viewModel.footerItem = TitleTextView.TitleTextData(
                    context.getString(R.string.dish_details_allergens_title),
                    text,
                )
            }

        // Attributes are joined with a comma and newline before the raw keys are swapped for
        // localized text, e.g. ["vegan", "contains_pork"] becomes the vegan text, ",\n", then the
        // pork text. The replacement works on substrings, so any attribute containing "vegan" is
        // rewritten too.
        viewModel.dish?.attributes
            ?.joinToString(",\n")
            ?.let { text ->
                text
                    .replace("vegan", context.getString(R.string.dish_details_attributes_is_vegan_text))
                    .replace("contains_pork", context.getString(R.string.dish_details_attributes_contains_pork_text))
            }
            ?.let { text ->
                viewModel.titleItem = TitleTextView.TitleTextData(
                    context.getString(R.string.dish_details_attributes_title),
                    text,
                )
            }

        // The order of the list is header, nutrition, attributes (titleItem), additives
        // (subtitleItem), allergens (footerItem).
        viewModel.items.value = buildList<ListItem> {
            viewModel.dish?.also { dish ->
                add(HeaderItem(dish))

                // The nutrition row is added only when protein is present and not zero in either
                // decimal-comma or decimal-point form: "0,00 g" and "0.00 g" skip it, while "12,30
                // g" adds it.
                if (dish.protein != null && dish.protein != "0,00 g" && dish.protein != "0.00 g") {
                    add(NutriItem(dish))
                }
            }
            viewModel.titleItem?.also { item -> add(TitleTextItem(item)) }
            viewModel.subtitleItem?.also { item -> add(TitleTextItem(item)) }
            viewModel.footerItem?.also { item -> add(TitleTextItem(item)) }
        }
    }
}
