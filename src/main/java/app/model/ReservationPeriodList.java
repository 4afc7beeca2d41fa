/*
 * Jackson type token subclass capturing ReservationPeriod as the target type for reads.
 */
package app.model;

import com.fasterxml.jackson.core.type.TypeReference;

public final class ReservationPeriodList extends TypeReference<ReservationPeriod> {
    public ReservationPeriodList() {
    }
}
