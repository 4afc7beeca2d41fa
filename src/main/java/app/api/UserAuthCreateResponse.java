/*
 * Jackson type token decoding the authentication create reply into AuthResponse.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.AuthResponse;

public final class UserAuthCreateResponse extends TypeReference<AuthResponse> {}
