/*
 * Checks that EventLiveData delivers each value it is given once. A first observer receives
 * "login", and an observer added later receives nothing old. After observe has been called twice,
 * "logout" still ends up in the shared list only once.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLiveDataTest {

    @Test
    public void eachEventIsDeliveredOnce() {
        // The activity is set up to a started lifecycle, so observers tied to it are active and
        // receive values as they are set.
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        EventLiveData<String> event = new EventLiveData<>();
        List<String> delivered = new ArrayList<>();
        event.observe(owner, delivered::add);
        event.setValue("login");
        assertEquals(List.of("login"), delivered);

        // An observer attached later (as after a rotation) is not handed the old event again.
        event.observe(owner, delivered::add);
        assertEquals(List.of("login"), delivered);

        event.setValue("logout");
        assertEquals(List.of("login", "logout"), delivered);
    }
}
