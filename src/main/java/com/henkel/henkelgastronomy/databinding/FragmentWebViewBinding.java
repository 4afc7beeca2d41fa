/*
 * Pairs the web view layout's ConstraintLayout root with its WebView, both supplied through the
 * public constructor and stored unchanged. getRoot returns the root so the holder can display it.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_web_view. */
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    public FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
