/*
 * Jackson type token that decodes the closure read reply as IdReference.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.IdReference;

public final class ClosureListResponse extends TypeReference<IdReference> {}
