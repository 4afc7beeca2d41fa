/*
 * State holder with no logic of its own. loading and submitted start as false, so a new observer
 * gets false at once. errorState starts empty and delivers only values set later, each one once.
 */
package app.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.DishReview;
import app.model.GenericAlert;
import app.util.EventLiveData;

/**
 * State of the review screen. The send click (ClickListener type 8) fills review and turns loading
 * on; ReviewSubmitCallback turns it off and sets submitted or errorState.
 */
public final class ReviewViewModel extends ViewModel {
    /**
     * Final, so it is the same DishReview object for the whole life of the view model; any filling
     * happens in place.
     */
    public final DishReview review = new DishReview();
    /** The text typed so far, pushed on every keystroke. */
    public final MutableLiveData<String> reviewText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> submitted = new MutableLiveData<>(false);
    public final EventLiveData<GenericAlert> errorState = new EventLiveData<>();
}
