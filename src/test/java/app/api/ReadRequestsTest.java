/*
 * Checks each read path of the app end to end. A request class is executed with its continuation,
 * which delivers the parsed model into a BackendRule.Reply, and the test compares that model with
 * the content CanteenBackend serves. The rule gives every test a fresh backend and empty caches,
 * so the tests do not depend on the order they run in.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import app.model.Dish;
import app.model.IdReference;
import app.model.IdReferenceStub;
import app.model.ImageData;
import app.model.News;
import app.model.Occupancy;
import app.model.RangeAvailability;
import app.model.RangeMenus;
import app.model.Restaurant;
import app.usecase.AvailableSlotsContinuation;
import app.usecase.ClosureContinuation;
import app.usecase.ContentCache;
import app.usecase.DayListener;
import app.usecase.MenuContinuation;
import app.usecase.NewsListContinuation;
import app.usecase.OccupancyContinuation;
import app.usecase.RestaurantsListContinuation;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import listener.SuccessListener;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The read requests, each through its request and continuation classes, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadRequestsTest {

    @Rule public BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a Restaurant that carries only an id, the only field these tests set.
     */
    static Restaurant restaurant(String id) {
        Restaurant restaurant = new Restaurant();
        restaurant.setId(id);
        return restaurant;
    }

    static String day(int offset) {
        // Returns today's UTC date plus offset days as ISO midnight with milliseconds, so day(0)
        // is today's date followed by T00:00:00.000Z; near local midnight this can differ from the
        // local date.
        return LocalDate.now(ZoneOffset.UTC).plusDays(offset) + "T00:00:00.000Z";
    }

    @Test
    public void restaurantsAreListedWithSeatsAndManager() {
        BackendRule.Reply<List<Restaurant>> reply = new BackendRule.Reply<>();
        new RestaurantListRequest(context).execute(context, new RestaurantsListContinuation(reply));
        List<Restaurant> restaurants = reply.get();
        // The backend serves three restaurants, and the first one offers 40 reservable seats.
        assertEquals(3, restaurants.size());
        assertEquals("Kasino", restaurants.get(0).getName());
        assertEquals(Integer.valueOf(40), restaurants.get(0).getReservableSeats());
        assertEquals("Greta Koch", restaurants.get(0).getManager().getName());
    }

    @Test
    public void menusOfTheWeekComeInTheAskedLanguage() {
        BackendRule.Reply<RangeMenus> german = new BackendRule.Reply<>();
        new MenuRequest(context, restaurant("kasino"), "de").execute(context, new MenuContinuation(german));
        RangeMenus menus = german.get();
        // The menus cover seven dates, and the first menu is today's.
        assertEquals(7, menus.getRange().getDates().size());
        assertEquals(day(0), menus.getMenus().get(0).getDay());
        assertEquals("Linsensuppe", menus.getMenus().get(0).getDishes().get(0).getTitle());

        BackendRule.Reply<RangeMenus> english = new BackendRule.Reply<>();
        // Only the language argument differs from the German request, and it changes the dish
        // title.
        new MenuRequest(context, restaurant("kasino"), "en").execute(context, new MenuContinuation(english));
        assertEquals("Lentil soup", english.get().getMenus().get(0).getDishes().get(0).getTitle());
    }

    @Test
    public void closureOfADayCarriesItsText() {
        BackendRule.Reply<IdReference> closed = new BackendRule.Reply<>();
        // This MenuRequest takes a day and a restaurant; on day(2) the restaurant is closed, and
        // the closure text comes back through getNullValue.
        new MenuRequest(context, day(2), restaurant("cafe-werk")).execute(context, new ClosureContinuation(closed));
        assertEquals("Heute wegen einer Betriebsversammlung geschlossen.", closed.get().getNullValue());

        BackendRule.Reply<IdReference> open = new BackendRule.Reply<>();
        new MenuRequest(context, day(0), restaurant("cafe-werk")).execute(context, new ClosureContinuation(open));
        // This uses await, not get, because an open day is expected to arrive as an error and get
        // would throw on it.
        assertEquals("RestaurantUseCase.readClosure.1", open.await().error.getMessage());
    }

    @Test
    public void occupancyOfARestaurant() {
        BackendRule.Reply<Occupancy> reply = new BackendRule.Reply<>();
        // RestaurantRequest with 1 and OccupancyContinuation yields occupancy, while 0 with
        // AvailableSlotsContinuation yields slots, as in availableSlotsOfTheWeek.
        new RestaurantRequest(context, restaurant("bistro-nord"), 1).execute(context, new OccupancyContinuation(reply));
        // A float comparison needs a tolerance, and 0.001 accepts 0.6 up to rounding.
        assertEquals(0.6f, reply.get().getValue(), 0.001f);
        // reply.result can be read directly because get already waited.
        assertEquals("bistro-nord", reply.result.getRestaurantId());
    }

    @Test
    public void specialOfferOfToday() {
        BackendRule.Reply<IdReferenceStub> reply = new BackendRule.Reply<>();
        new ImageRequest(context, day(0)).execute(context, new DayListener(reply));
        assertEquals("Strudel-Tag", reply.get().getNullLabel());
        assertNotNull(reply.result.getNullValue());
    }

    @Test
    public void newsAreListed() {
        BackendRule.Reply<List<News>> reply = new BackendRule.Reply<>();
        new NewsRequest(context).execute(context, new NewsListContinuation(reply));
        assertEquals(3, reply.get().size());
        assertEquals("Die Terrasse ist offen", reply.result.get(0).getTitle());
        assertEquals(day(0), reply.result.get(0).getDate());
    }

    @Test
    public void imagesAreDecodedAndCached() {
        Dish dish = new Dish();
        dish.setId("lachs");
        dish.setImageId("img-main");
        BackendRule.Reply<ImageData> reply = new BackendRule.Reply<>();
        // BackendRule's reset emptied ContentCache, so this first load goes to the backend.
        ContentCache.loadDish(context, dish, reply);
        ImageData image = reply.get();
        assertEquals(16, image.getBitmap().getWidth());

        BackendRule.Reply<ImageData> cached = new BackendRule.Reply<>();
        ContentCache.loadDish(context, dish, cached);
        // The cached result is read without await, so the cached load must deliver before loadDish
        // returns, and assertSame requires the very same ImageData instance.
        assertSame(image, cached.result);
    }

    @Test
    public void availableSlotsOfTheWeek() {
        BackendRule.Reply<RangeAvailability> reply = new BackendRule.Reply<>();
        new RestaurantRequest(context, restaurant("kasino"), 0).execute(context, new AvailableSlotsContinuation(reply));
        RangeAvailability slots = reply.get();
        assertEquals(7, slots.getRange().getDays().size());
        assertEquals(4, slots.getAvailableSlots().get(0).getTimeSlots().size());
        // Available seats come as a String, so the expected value is "40" and not a number.
        assertEquals("40", slots.getAvailableSlots().get(0).getTimeSlots().get(0).getAvailableSeats());
    }

    @Test
    public void unparsableReplyBecomesAnError() {
        BackendRule.Reply<List<News>> reply = new BackendRule.Reply<>();
        // The listener is called directly with a body that cannot be parsed, so no network is
        // involved and the callback runs before onResponse returns; that is why reply.error is
        // read without waiting.
        new SuccessListener(new NewsRequest(context), new NewsListContinuation(reply)).onResponse("<html>busy</html>");
        assertEquals("networking.6", reply.error.getMessage());
    }
}
