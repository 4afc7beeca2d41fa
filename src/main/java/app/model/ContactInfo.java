/*
 * Jackson-bound contact record of three nullable strings, name, mail and telephone, used as a
 * restaurant's manager entry.
 */
package app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public final class ContactInfo {
    @JsonProperty("name")
    public String name;

    /**
     * The key is "mail", so a payload naming the address under another key leaves this field null
     * instead of failing the read.
     */
    @JsonProperty("mail")
    public String mail;

    @JsonProperty("telephone")
    public String telephone;

    public ContactInfo() {
    }

    public final String getMail() {
        return this.mail;
    }

    public final void setMail(String mail) {
        this.mail = mail;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTelephone() {
        return this.telephone;
    }

    public final void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
