/*
 * Captures AuthResponse as a generic type so Jackson can deserialize into it.
 */
package app.usecase;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.AuthResponse;

public final class AuthenticationTypeToken extends TypeReference<AuthResponse> {
}
