package app.gastronomy.adapter;

import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.fasterxml.jackson.databind.deser.DefaultDeserializationContext;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.core.JsonFactory;
import app.model.UserAccount;
import lombok.SneakyThrows;

public final class UserDataSerializer {
    /**
     * Builds a new ObjectMapper from the three parts on every call and returns the user as JSON
     * text.
     */
    @SneakyThrows
    public static String serialize(final JsonFactory jsonFactory, final DefaultSerializerProvider serializerProvider, final DefaultDeserializationContext deserializationContext, final UserAccount user) {
        return new ObjectMapper(jsonFactory, serializerProvider, deserializationContext).writeValueAsString(user);
    }
}
