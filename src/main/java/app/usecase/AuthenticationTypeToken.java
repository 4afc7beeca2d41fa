package app.usecase;

import app.model.AuthResponse;

/**
 * As a subclass it keeps AuthResponse as a type argument readable at runtime, so the body needs
 * nothing.
 */
public final class AuthenticationTypeToken extends q1.b_2<AuthResponse> {
}
