/*
 * Shows the page at the URL from the navigation arguments in a WebView with JavaScript enabled.
 * The main activity's navigation is hidden while this view exists: onCreateView hides it and
 * onDestroyView shows it again, so the two calls pair up over each view lifetime.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.henkel.henkelgastronomy.databinding.FragmentWebViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.henkel.henkelgastronomy.R
import de.beltavan.henkel.gastronomy.MainActivity
import app.profile.WebViewFragmentArgs as WebViewArgs

class WebViewFragment : Fragment() {

    private lateinit var binding: FragmentWebViewBinding
    private val args: WebViewArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)

        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.webView)}"
            )
        binding = FragmentWebViewBinding(view as ConstraintLayout, webView)

        (activity as? MainActivity)?.setNavigationVisible(false)

        return binding.root
    }

    override fun onDestroyView() {
        (activity as? MainActivity)?.setNavigationVisible(true)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
        }
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being passed to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(args.url)
    }

}
