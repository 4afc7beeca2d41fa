/*
 * Jackson-bound user account with id, password, name and refresh token; copyBasicInfo gives a copy
 * reduced to id and name.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserAccount {
    @JsonProperty("_id")
    public String id;

    /**
     * Bound like every other field, so a payload carrying a password fills it, and serializing
     * this object writes it out under the key password.
     */
    @JsonProperty("password")
    public String password;

    @JsonProperty("name")
    public String name;

    @JsonProperty("refreshToken")
    public String refreshToken;

    public UserAccount() {
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * The password and refresh token are left null in the copy; only id and name are carried over.
     */
    public final UserAccount copyBasicInfo() {
        UserAccount copy = new UserAccount();
        copy.setId(this.getId());
        copy.setName(this.getName());
        return copy;
    }
}
