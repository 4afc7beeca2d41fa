/*
 * Shows the review form for a dish. onCreateView checks that five required child views exist and
 * wraps them in a binding. onViewCreated then wires the send button, copies every text change into
 * the ReviewViewModel and observes its loading, error and submitted states. The dish field is
 * filled from outside by ReviewActivity.
 */
package de.beltavan.henkel.gastronomy.ui.review

import app.gastronomy.adapter.ClickListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentReviewBinding
import app.model.Dish
import viewmodel.ReviewObserver
import app.review.ReviewViewModel

class ReviewFragment: Fragment() {

    lateinit var binding: FragmentReviewBinding
    /**
     * Created lazily and scoped to this fragment, so it keeps its state across configuration
     * changes.
     */
    val viewModel: ReviewViewModel by viewModels()
    @JvmField
    var dish: Dish? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_review, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.buttonSend
        val buttonSend = ViewBindings.findChildViewById<Button>(view, R.id.buttonSend)
        if (buttonSend != null) {
            missingId = R.id.editTextReview
            val editTextReview = ViewBindings.findChildViewById<EditText>(view, R.id.editTextReview)
            if (editTextReview != null) {
                missingId = R.id.imageViewReview
                val imageViewReview = ViewBindings.findChildViewById<ImageView>(view, R.id.imageViewReview)
                if (imageViewReview != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.textViewText
                        val textViewText = ViewBindings.findChildViewById<TextView>(view, R.id.textViewText)
                        if (textViewText != null) {
                            binding = FragmentReviewBinding(
                                view as ConstraintLayout,
                                buttonSend,
                                editTextReview,
                                imageViewReview,
                                progressBar,
                                textViewText
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the binding set in onCreateView, which the fragment lifecycle runs before this
        // method.
        binding.buttonSend.setOnClickListener(ClickListener(this))

        binding.editTextReview.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the view model holds the full current text; a null
                // sequence stores null.
                viewModel.reviewText.setValue(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and no stale
        // binding is touched. Each of the three states gets its own ReviewObserver with a distinct
        // number.
        viewModel.loading.observe(viewLifecycleOwner, ReviewObserver(this, 0))
        viewModel.errorState.observe(viewLifecycleOwner, ReviewObserver(this, 1))
        viewModel.submitted.observe(viewLifecycleOwner, ReviewObserver(this, 2))
    }
}
