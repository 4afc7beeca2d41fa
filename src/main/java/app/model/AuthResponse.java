/*
 * Jackson-bound holder for an authentication reply: the user account plus two token strings, with
 * JSON properties that match no field skipped on read.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class AuthResponse {
    /**
     * Fields are public and annotated, so Jackson binds them directly; the accessors only read and
     * write the same fields.
     */
    @JsonProperty("user")
    public UserAccount user;

    @JsonProperty("token")
    public String token;

    @JsonProperty("refreshToken")
    public String refreshToken;

    public AuthResponse() {
    }

    public final UserAccount getUser() {
        return this.user;
    }

    public final void setUser(UserAccount user) {
        this.user = user;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
