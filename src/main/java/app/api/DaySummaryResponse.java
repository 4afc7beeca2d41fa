/*
 * Jackson type token decoding the day summary reply into RangeStatistics.
 */
package app.api;

import com.fasterxml.jackson.core.type.TypeReference;
import app.model.RangeStatistics;

public final class DaySummaryResponse extends TypeReference<RangeStatistics> {}
