/*
 * Gives each test a fresh backend and clean app statics around every test. It also lets tests wait
 * for asynchronous callbacks, either through the static await or through a Reply that keeps
 * whatever arrived.
 */
package app.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.model.Reservation;
import app.usecase.AuthenticationUseCase;
import app.usecase.ContentCache;
import app.usecase.DefaultStateHolder;
import app.usecase.UserSession;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.rules.ExternalResource;
import stubs.backend.CanteenBackend;

/**
 * Shared test helper: runs the stand-in backend (stubs/) for each test and points the app at it.
 * <pre>
 *   &#64;Rule public BackendRule backend = new BackendRule();
 *   ...
 *   BackendRule.Reply&lt;List&lt;News&gt;&gt; reply = new BackendRule.Reply&lt;&gt;();
 *   new NewsRequest(context).execute(context, new NewsListContinuation(reply));
 *   reply.await();   // drains the main looper until the callback ran (10 s time-out)
 * </pre>
 * Before each test it resets the app's static state (RequestQueueHolder.queue, UserSession.currentUser,
 * ContentCache.cache, AuthenticationUseCase.currentAuthentication, DefaultStateHolder.defaultReservation),
 * starts a fresh CanteenBackend (seeded anew: no reservations, reviews or tokens) and sets the system
 * property app.api.baseUrl to it; after the test it stops both. {@link #await(BooleanSupplier)} drains
 * the paused main looper (where Volley and LocalBroadcastManager deliver) until a condition holds.
 */
public final class BackendRule extends ExternalResource {

    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";

    public CanteenBackend backend;
    public String baseUrl;

    @Override
    protected void before() throws Throwable {
        // reset also runs first, so statics left by an earlier test or test class cannot leak into
        // this one.
        reset();
        backend = new CanteenBackend();
        baseUrl = backend.start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
    }

    @Override
    protected void after() {
        reset();
        backend.stop();
        // Clearing the property leaves no URL of a stopped backend for later code.
        System.clearProperty(BASE_URL_PROPERTY);
    }

    private static void reset() {
        if (RequestQueueHolder.queue != null) {
            // The old queue is stopped and dropped, so this test's requests do not go through a
            // queue from an earlier test.
            RequestQueueHolder.queue.stop();
            RequestQueueHolder.queue = null;
        }
        UserSession.currentUser = null;
        ContentCache.cache.clear();
        AuthenticationUseCase.currentAuthentication = null;
        // This is a fresh Reservation, not null.
        DefaultStateHolder.defaultReservation = new Reservation();
    }

    /** Drains the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so a callback that already ran returns at
        // once; the time-out is measured in wall-clock time.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback within 10 s");
            }
            // idle runs every task due on the paused main looper, where replies are posted; the
            // short sleep lets worker threads post the next ones.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A callback of either shape the app uses, (result, error) or (error), that keeps what it got. */
    public static final class Reply<T> implements Function2<T, Error, Unit>, Function1<Error, Unit> {
        /**
         * These are public fields so tests can read them after await; result stays null when the
         * one-argument form is called.
         */
        public T result;
        public Error error;
        public boolean done;

        @Override
        public Unit invoke(T result, Error error) {
            this.result = result;
            this.error = error;
            this.done = true;
            return Unit.INSTANCE;
        }

        @Override
        public Unit invoke(Error error) {
            this.error = error;
            this.done = true;
            return Unit.INSTANCE;
        }

        /** Waits for the callback; returns this. */
        public Reply<T> await() {
            BackendRule.await(() -> done);
            return this;
        }

        /** Waits for the callback and returns its result, failing on an error. */
        public T get() {
            await();
            // A reply of (null, null) passes this check and returns null.
            if (error != null) {
                throw new AssertionError("callback got " + error.getMessage(), error);
            }
            return result;
        }
    }
}
