/*
 * Holds the views of view_header, whose root is a HeaderView: an image, TextViews for description,
 * price and nutrition title and value, and a plain View for the nutrition colour. Everything is
 * stored as passed to the public constructor, without nullness annotations. getRoot returns the
 * HeaderView.
 */
package com.henkel.henkelgastronomy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.beltavan.henkel.gastronomy.view.HeaderView;

/** View binding of view_header. */
public final class ViewHeaderBinding implements ViewBinding {
    private final HeaderView rootView;
    public final ImageView imageView;
    public final TextView textViewDescription;
    public final TextView textViewNutriTitle;
    public final TextView textViewNutriValue;
    public final TextView textViewPriceTitle;
    public final TextView textViewPriceValue;
    public final View viewNutriColor;

    /**
     * The five TextView parameters share a type, so their order alone decides which field each
     * view lands in.
     */
    public ViewHeaderBinding(HeaderView rootView, ImageView imageView, TextView textViewDescription, TextView textViewNutriTitle, TextView textViewNutriValue, TextView textViewPriceTitle, TextView textViewPriceValue, View viewNutriColor) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textViewDescription = textViewDescription;
        this.textViewNutriTitle = textViewNutriTitle;
        this.textViewNutriValue = textViewNutriValue;
        this.textViewPriceTitle = textViewPriceTitle;
        this.textViewPriceValue = textViewPriceValue;
        this.viewNutriColor = viewNutriColor;
    }

    @Override
    public HeaderView getRoot() {
        return rootView;
    }
}
