/*
 * Jackson type token decoding the special-offer-by-day reply into IdReferenceStub.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.IdReferenceStub;

public final class SpecialOfferDetailResponse extends TypeReference<IdReferenceStub> {}
