/*
 * Jackson type token decoding the menu reply into RangeMenus.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.RangeMenus;

public final class MenuResponse extends TypeReference<RangeMenus> {}
