/*
 * Jackson type token decoding the review read reply into DishReview.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.DishReview;

public final class ReviewResponse extends TypeReference<DishReview> {}
