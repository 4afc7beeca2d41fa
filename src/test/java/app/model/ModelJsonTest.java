/*
 * Parses JSON strings into the model classes with a Jackson ObjectMapper, and checks dates, nested
 * lists and fields that are absent. The menus document carries an extra "unknown" key, so a
 * passing parse also shows that unknown properties don't stop the read.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Date;
import org.junit.Test;

/** The models read the JSON the canteen backend sends, as the app reads it. */
public class ModelJsonTest {

    private final ObjectMapper mapper = new ObjectMapper(null, null, null);

    @Test
    public void readsMenusOfARangeWithTheirDays() throws Exception {
        String json = "{\"range\":{\"days\":[\"2026-12-14T00:00:00.000Z\",\"2026-12-15T00:00:00.000Z\"]},"
                + "\"menus\":[{\"day\":\"2026-12-14T00:00:00.000Z\",\"unknown\":1,\"dishes\":[{\"_id\":\"d1\","
                + "\"title\":\"Linsensuppe\",\"price\":\"3,20\",\"attributes\":[\"vegan\"],"
                + "\"nutriScore\":{\"value\":\"A\",\"color\":\"#00AA00\"}}]}]}";
        RangeMenus menus = mapper.readValue(json, new TypeReference<RangeMenus>() { });

        assertEquals(2, menus.getRange().getDates().size());
        // The day strings end in Z, so the expected Date is a fixed instant and doesn't depend on
        // the machine's time zone.
        assertEquals(new Date(1797206400000L), menus.getRange().getDates().get(0));
        Dish dish = menus.getMenus().get(0).getDishes().get(0);
        assertEquals("Linsensuppe", dish.getTitle());
        assertEquals("vegan", dish.getAttributes().get(0));
        assertEquals("A", dish.getNutriScore().getValue());
    }

    @Test
    public void reservationDayIsReadAsUtc() throws Exception {
        Reservation reservation = mapper.readValue(
                "{\"_id\":\"r1\",\"day\":\"2026-12-15T00:00:00.000Z\",\"seats\":2,\"name\":\"Ada\"}", Reservation.class);
        // The comparison is against a fixed millisecond instant, so it holds under any default
        // time zone only if the Z suffix is honoured.
        assertEquals(new Date(1797292800000L), reservation.getDayDate());
        assertEquals(Integer.valueOf(2), reservation.getSeats());
        // A reservation without a timeSlot key leaves that field null.
        assertNull(reservation.getTimeSlot());
    }
}
