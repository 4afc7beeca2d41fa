package app.gastronomy.adapter;

import app.usecase.UserSession.UserAccountToken;

public final class JsonHelper {
    /**
     * Parses json with the UserAccountToken used for stored user data. The caller must cast the
     * Object result.
     */
    public static Object deserialize(final JsonOptions $this$deserialize, final String json) {
        return $this$deserialize.fromJson(json, new UserAccountToken());
    }
}
