/*
 * Parses JSON text with the caller's mapper into the type that UserAccountToken names and returns
 * it as Object; @SneakyThrows lets parse errors pass out unchecked.
 */
package app.gastronomy.adapter;

import app.usecase.UserSession.UserAccountToken;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

public final class JsonHelper {
    @SneakyThrows
    public static Object deserialize(final ObjectMapper mapper, final String json) {
        return mapper.readValue(json, new UserAccountToken());
    }
}
