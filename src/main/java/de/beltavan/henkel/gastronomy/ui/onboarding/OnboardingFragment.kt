/*
 * Inflates the welcome layout and hands the start button's clicks to a ClickListener built on this
 * fragment, so the next step is decided there and not here.
 */
package de.beltavan.henkel.gastronomy.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.gastronomy.adapter.ClickListener
import com.henkel.henkelgastronomy.databinding.FragmentOnboardingBinding

/**
 * The welcome screen; its button leads to the restaurant list.
 */
class OnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        binding.buttonStart.setOnClickListener(ClickListener(this))
        return binding.root
    }
}
