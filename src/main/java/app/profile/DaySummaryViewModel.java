/*
 * Holds state for a two-day reservation summary and loads it. loadDaySummary sets the loading
 * flag, finds or creates the user, and finds stored authentication. With a token that has not
 * expired it invokes the load continuation directly; otherwise it first runs an authentication
 * request. The inner callback receives the RangeStatistics result. It stores the dates, the two
 * tab labels, the selected date and the reservations per day, then calls buildSummaryItems. That
 * method turns the selected day's periods into the rows published on summaryItems.
 */
package app.profile;

import com.fasterxml.jackson.databind.ObjectMapper;
import android.app.Application;
import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.UserRequest;
import app.gastronomy.adapter.JsonHelper;
import app.gastronomy.adapter.UserDataSerializer;
import app.model.AuthResponse;
import app.model.DateRange;
import app.model.DayStatistics;
import app.model.GenericAlert;
import app.model.RangeStatistics;
import app.model.ReservationPeriod;
import app.model.UserAccount;
import app.usecase.AuthenticateContinuation;
import app.usecase.AuthenticateRetryContinuation;
import app.usecase.AuthenticationTypeToken;
import app.usecase.AuthenticationUseCase;
import app.usecase.DaySummaryLoadContinuation;
import app.usecase.UserSession;
import app.util.DateHelper;
import app.util.EventLiveData;

import com.henkel.henkelgastronomy.R;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import lombok.SneakyThrows;

public final class DaySummaryViewModel extends AndroidViewModel {
    public final MutableLiveData<List<SummaryItem>> summaryItems = new MutableLiveData<>();
    public final EventLiveData<GenericAlert> errorEvent = new EventLiveData<>();
    public final EventLiveData<Boolean> loadingEvent = new EventLiveData<>();
    public final MutableLiveData<String> todayLabel = new MutableLiveData<>();
    public final MutableLiveData<String> tomorrowLabel = new MutableLiveData<>();
    /**
     * Replaced by the dates of each response range. Only a range of exactly two dates also updates
     * the labels and selectedDate.
     */
    public List<? extends Date> dates = CollectionsKt.emptyList();
    public int selectedTab;
    /**
     * Survives a reload while it still equals one of the new dates. Otherwise the callback resets
     * it to the first date.
     */
    public Date selectedDate;
    /**
     * Keyed by each day parsed in UTC. It is cleared on every successful response and keeps the
     * response order.
     */
    public Map<Date, List<ReservationPeriod>> reservationsByDate = new LinkedHashMap<>();
    /**
     * Only overwritten when a response day equals selectedDate. If no day matches, it keeps its
     * earlier value.
     */
    public List<ReservationPeriod> dayReservations = new ArrayList<>();
    public boolean hasData;

    /**
     * Pairs periods two per row in list order. For example, five periods give the rows (p1,p2),
     * (p3,p4) and (p5,null). A null or empty list gives one text row instead.
     */
    public final void buildSummaryItems(Context context) {
        // If there are no reservations, display a label
        // instead.
        ArrayList<SummaryItem> items = new ArrayList<>();
        List<ReservationPeriod> dayPeriods = this.dayReservations;
        boolean noReservations = true;
        if (dayPeriods != null && !dayPeriods.isEmpty()) {
            noReservations = false;
        }
        if (noReservations) {
            String message = context.getString(R.string.day_summary_no_reservations);
            items.add(new TextListItem(message));
        } else {
            ArrayList<ReservationStatisticItem> statistics = new ArrayList<>();
            List<ReservationPeriod> periods = this.dayReservations;
            if (periods != null) {
                for (ReservationPeriod period : periods) {
                    // Opens a new row when there is none yet or the last row's right slot is
                    // already taken. Otherwise it fills that right slot.
                    if (statistics.isEmpty() || CollectionsKt.last(statistics).right != null) {
                        statistics.add(new ReservationStatisticItem(period, null));
                    } else {
                        CollectionsKt.last(statistics).right = period;
                    }
                }
            }
            items.addAll(statistics);
        }
        // LiveData.setValue must run on the main thread, so this method and the callback that
        // calls it need that thread too.
        this.summaryItems.setValue(items);
    }

    @SneakyThrows
    public final void loadDaySummary(Context context) {
        // Cleared again at the start of the callback, whether the load failed or succeeded.
        this.loadingEvent.setValue(Boolean.TRUE);
        // Lambda is built with arity 2 to match Function2 (result, error).
        final class DaySummaryCallback extends Lambda<Unit> implements Function2<RangeStatistics, Error, Unit> {
            @Override
            public Unit invoke(RangeStatistics rangeStatistics, Error error) {
                try {
                    loadingEvent.setValue(Boolean.FALSE);
                    if (error != null) {
                        errorEvent.setValue(new GenericAlert(0, 0, 3));
                    }else {
                        // Cleared first so that days absent from the new response do not linger.
                        // An error leaves the days shown, so they stay selectable.
                        reservationsByDate.clear();
                        if (rangeStatistics != null) {
                            DaySummaryViewModel viewModel = DaySummaryViewModel.this;
                            DateRange range = rangeStatistics.getRange();
                            if (range != null ){
                                List<Date> dates = range.getDates();
                                if (dates != null ){
                                    viewModel.dates = dates;
                                    // Any other number of dates still replaces dates but leaves
                                    // both labels and selectedDate untouched. The first tab reads
                                    // today, tomorrow or the day-month pattern. The second tab
                                    // reads tomorrow or the day-month pattern and is never
                                    // labelled today.
                                    if (dates.size() == 2 ){
                                        Date firstDate = viewModel.dates.get(0);
                                        MutableLiveData<String> todayLabel = viewModel.todayLabel;
                                        todayLabel.setValue(DateHelper.isToday(firstDate)? context.getString(R.string.day_summary_today_label) : (DateHelper.isTomorrow(firstDate)? context.getString(R.string.day_summary_tomorrow_label) : new SimpleDateFormat("dd.MM.", Locale.getDefault()).format(firstDate)));
                                        Date secondDate = viewModel.dates.get(1);
                                        MutableLiveData<String> tomorrowLabel = viewModel.tomorrowLabel;
                                        tomorrowLabel.setValue(DateHelper.isTomorrow(secondDate)? context.getString(R.string.day_summary_tomorrow_label) : new SimpleDateFormat("dd.MM.", Locale.getDefault()).format(secondDate));
                                        Date selected = viewModel.selectedDate;
                                        // Do we still have our date?
                                        if (selected == null || !CollectionsKt.contains(viewModel.dates, selected)){
                                            // contains relies on Date.equals, so the kept date
                                            // must match a new date to the millisecond.
                                            viewModel.selectedDate = firstDate;
                                        }
                                    }
                                }
                            }
                        }
                        if ( rangeStatistics != null ){
                            Iterable<DayStatistics> daySummaries = rangeStatistics.getDaySummaries();
                            if (daySummaries != null) {
                                DaySummaryViewModel viewModel = DaySummaryViewModel.this;
                                for (DayStatistics statistics: daySummaries) {
                                    Date dayDate;
                                    String day = statistics.day;

                                    if (day == null) {
                                        dayDate=null;
                                    } else{
                                        // The 'Z' is a literal in the pattern, so setting UTC is
                                        // what places the parsed instant correctly. A malformed
                                        // string throws ParseException out of invoke through
                                        // rethrow, after loadingEvent was cleared and some days
                                        // may already be stored.
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                        dayDate = simpleDateFormat.parse(day);
                                    }
                                    // DateFormat.parse(String) throws rather than return null, so
                                    // only a null day string takes this skip.
                                    if (dayDate == null){
                                        continue;
                                    }
                                    viewModel.reservationsByDate.put(dayDate, statistics.getReservationStatistics());
                                    // Matches only when the parsed UTC day is exactly the same
                                    // instant as the date taken from the range.
                                    if ( Intrinsics.areEqual(dayDate, viewModel.selectedDate)){
                                        viewModel.dayReservations=statistics.getReservationStatistics();
                                    }
                                }
                                // Runs only when daySummaries is present. A response without them
                                // leaves the summary rows as they were, even though
                                // reservationsByDate was cleared.
                                viewModel.buildSummaryItems(context);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // The unchecked cast in rethrow lets a checked exception such as
                    // ParseException leave invoke unchanged, with no throws clause.
                    throw rethrow(thrown);
                }
            }

            DaySummaryCallback() {
                super(2);
            }

            // Passes checked exceptions on unchanged.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }
        DaySummaryCallback callback = new DaySummaryCallback();
        // Every path below ends in this continuation, either invoked directly or passed to an
        // authentication continuation.
        DaySummaryLoadContinuation rangeContinuation = new DaySummaryLoadContinuation(callback, context);

        // The user is looked up in memory, then in shared preferences. Failing both, a new user
        // with a random UUID is created, saved and cached.
        UserAccount user = UserSession.currentUser;
        if (user == null) {
            String userJson = context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).getString("user_data", null);
            if (userJson == null) {
                user = new UserAccount();
                user.setId(UUID.randomUUID().toString());
                context.getSharedPreferences("user_use_case", Context.MODE_PRIVATE).edit().putString("user_data", UserDataSerializer.serialize(null, null, null, user))
                        .apply();
                UserSession.currentUser = user;
            } else {
                user = (UserAccount) JsonHelper.deserialize(new ObjectMapper(null, null, null), userJson);
                UserSession.currentUser = user;
            }
        }

        // Stored authentication is used only if present in memory or shared preferences. Otherwise
        // it stays null and triggers the authentication request below.
        AuthResponse authentication = AuthenticationUseCase.currentAuthentication;
        if (authentication == null) {
            String authJson = context.getSharedPreferences("authentication_use_case", Context.MODE_PRIVATE).getString("authentication_data", null);
            if (authJson == null) {
                authentication = null;
            } else {
                authentication = new ObjectMapper(null, null, null).readValue(authJson, new AuthenticationTypeToken());
                AuthenticationUseCase.currentAuthentication = authentication;
            }
        }

        if (authentication == null) {
            // With no authentication at all, the authenticate continuation receives
            // rangeContinuation, so the summary loads after authentication succeeds.
            new UserRequest(context, user, 0).execute(context, new AuthenticateContinuation(context, user, rangeContinuation));
            return;
        }


        // Starts as expired, so a missing token or a token without a second dot-separated part
        // also leads to the retry request.
        boolean expired = true;

        String token = authentication.getToken();

        if (token != null) {
            // Reads the token as a JWT: the second segment is URL-safe Base64 JSON whose "exp"
            // field holds seconds since the epoch.
            List<String> parts = StringsKt.split(token, new String[]{"."}, false, 0);
            String payload = CollectionsKt.getOrNull(parts, 1);
            if (payload != null) {
                boolean tokenExpired = false;
                try {
                    byte[] payloadBytes = Base64.decode(payload, Base64.URL_SAFE);
                    String exp = new ObjectMapper(null, null,  null).readTree(payloadBytes).get("exp").asText();

                    // Seconds are multiplied by 1000 to compare with Date.getTime() milliseconds.
                    // An exp of 2 becomes 2000 ms, already expired now.
                    long expiresAt = Long.parseLong(exp) * 1000;
                    if (new Date().getTime() > expiresAt) {
                        tokenExpired = true;
                    }
                } catch (Exception e) {
                    // Any decode, JSON or number failure, including a missing "exp" field, counts
                    // as expired.
                    tokenExpired = true;
                }
                expired = tokenExpired;
            }
        }

        if (!expired) {
            // A valid token skips any request. The continuation gets the stored authentication and
            // no error.
            rangeContinuation.invoke(authentication, null);
            return;
        }
        // An expired token goes through the retry authentication continuation before the summary
        // loads.
        new UserRequest(context, user, 4).execute(context, new AuthenticateRetryContinuation(context, user, rangeContinuation));

    }

    public DaySummaryViewModel(Application application) {
        super(application);
    }
}
