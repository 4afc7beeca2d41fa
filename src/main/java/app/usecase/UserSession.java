/*
 * Process-wide cache of the device user, backed by SharedPreferences. getUser answers from the
 * static field first, then from the stored JSON, and only when neither exists does it create and
 * save a new account. saveUser queues the write with apply, which returns before the disk write
 * finishes, and then updates the cache.
 */
package app.usecase;

import android.content.Context;
import android.content.SharedPreferences;
import app.model.UserAccount;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.UUID;
import lombok.SneakyThrows;

/**
 * The one user of the device: kept in memory, stored as JSON in the user_use_case preferences
 * under user_data, and made up with a random id the first time it is asked for.
 */
public final class UserSession {

    /**
     * Public and static: one cached user for the whole process, set by getUser when it loads the
     * stored copy and by saveUser.
     */
    public static UserAccount currentUser;

    private UserSession() {
    }

    @SneakyThrows
    public static UserAccount getUser(Context context) {
        if (currentUser != null) {
            return currentUser;
        }
        String userData = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
        if (userData != null) {
            // A parse failure is rethrown unchecked through SneakyThrows. The TypeReference
            // subclass carries UserAccount as the target type.
            currentUser = new ObjectMapper(null, null, null).readValue(userData, new UserAccountToken());
            return currentUser;
        }
        UserAccount user = new UserAccount();
        // A random UUID string gives the new account its id. Saving the account means later calls
        // load this same user instead of creating another.
        user.setId(UUID.randomUUID().toString());
        saveUser(context, user);
        return user;
    }

    @SneakyThrows
    public static void saveUser(Context context, UserAccount user) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit();
        editor.putString("user_data", new ObjectMapper(null, null, null).writeValueAsString(user)).apply();
        currentUser = user;
    }

    public static final class UserAccountToken extends TypeReference<UserAccount> {
    }
}
