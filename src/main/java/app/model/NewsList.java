/*
 * Jackson type token subclass capturing News as the target type for reads.
 */
package app.model;

import com.fasterxml.jackson.core.type.TypeReference;

public final class NewsList extends TypeReference<News> {
    public NewsList() {
    }
}
