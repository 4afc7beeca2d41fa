/*
 * Checks both paths of UserSession.getUser. With currentUser null it creates an account with an id
 * and caches it, so a second call returns the very same object. Once the cache is cleared again,
 * it reads the account back from preferences: a new object with the same id.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import app.model.UserAccount;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void userIsCreatedOnceThenLoadedFromThePreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears the static cache first, so a user left over from earlier code isn't simply
        // returned.
        UserSession.currentUser = null;
        UserAccount created = UserSession.getUser(context);
        assertNotNull(created.getId());
        assertSame(created, UserSession.getUser(context));

        UserSession.currentUser = null;
        UserAccount loaded = UserSession.getUser(context);
        assertNotSame(created, loaded);
        assertEquals(created.getId(), loaded.getId());
    }
}
