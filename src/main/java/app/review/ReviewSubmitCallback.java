/*
 * Completion handler of a review submit that receives only an error. It ends loading in every
 * case, then either raises a GenericAlert through errorState or broadcasts the event and sets
 * submitted. Loading is cleared first, so the screen leaves its busy state on failure as well.
 */
package app.review;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.model.GenericAlert;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of sending a review: loading ends; an error shows the generic alert, a success sends
 * ON_REVIEW_WRITTEN (the menu marks the dish disliked) and marks the review submitted.
 */
public final class ReviewSubmitCallback extends Lambda<Unit> implements Function1<Error, Unit> {
    public final ReviewViewModel viewModel;
    public final Context context;

    public ReviewSubmitCallback(ReviewViewModel viewModel, Context context) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Unit invoke(Error error) {
        viewModel.loading.setValue(false);
        if (error != null) {
            viewModel.errorState.setValue(new GenericAlert());
            return Unit.INSTANCE;
        }
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        // It goes out before submitted turns true.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ON_REVIEW_WRITTEN"));
        viewModel.submitted.setValue(true);
        return Unit.INSTANCE;
    }
}
