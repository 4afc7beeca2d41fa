package app.gastronomy.adapter;

import app.json.JsonOptions;
import app.json.core.ParserFactory;
import app.json.read.DeserializerSupport;
import app.json.write.SerializerSupport;
import app.model.UserAccount;

public final class UserDataSerializer {
    /**
     * Builds a new JsonOptions from the three parts on every call and returns the user as JSON
     * text.
     */
    public static String serialize(final ParserFactory parserFactory, final SerializerSupport serializerSupport, final DeserializerSupport deserializerSupport, final UserAccount user) {
        return new JsonOptions(parserFactory, serializerSupport, deserializerSupport).toJson(user);
    }
}
