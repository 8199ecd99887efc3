/*
 * Formats how long ago a date was as a short localized phrase, counting in whole days, then whole
 * hours, then whole minutes, each rounded down.
 */
package me.quaritix.peploevents.utilities;

import android.content.Context;

import java.util.Date;

import me.quaritix.peploevents.R;

public class PrettyTime {

    // Constants
    private static final int MINUTE_MILLIS = 60 * 1000;
    private static final int HOUR_MILLIS = 60 * 60 * 1000;
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;

    // Show "Now" until X minutes
    private static final int NOW_MINUTE_RANGE = 2;

    /**
     * A null date, or one at or after the current time, reads as now. Otherwise the largest unit
     * with a nonzero count wins: 3 days 5 hours gives days ago with 3, and 1 hour 40 minutes gives
     * hour ago. 2 minutes 59 seconds gives now, because whole minutes up to NOW_MINUTE_RANGE count
     * as now, while 3 minutes gives minutes ago with 3.
     */
    public static String getPrettyString(Context context, Date date) {
        String dateString;
        if (date == null) {
            dateString = context.getString(R.string.pretty_time_now);
        } else {
            Date now = new Date();
            long timeSpan = now.getTime() - date.getTime();

            if (timeSpan <= 0) {
                dateString = context.getString(R.string.pretty_time_now);
            } else {
                int days = (int) (timeSpan / DAY_MILLIS);
                if (days > 0) {
                    if (days == 1) {
                        // The single-day phrase takes no count argument.
                        dateString = String.format(context.getString(R.string.pretty_time_day_ago));
                    } else {
                        dateString = String.format(context.getString(R.string.pretty_time_days_ago), days);
                    }
                } else {
                    int hours = (int) (timeSpan / HOUR_MILLIS);
                    if (hours > 0) {
                        if (hours == 1) {
                            dateString = String.format(context.getString(R.string.pretty_time_hour_ago), hours);
                        } else {
                            dateString = String.format(context.getString(R.string.pretty_time_hours_ago), hours);
                        }
                    } else {
                        int minutes = (int) (timeSpan / MINUTE_MILLIS);
                        if (minutes <= NOW_MINUTE_RANGE) {
                            dateString = context.getString(R.string.pretty_time_now);
                        } else {
                            if (minutes == 1) {
                                dateString = String.format(context.getString(R.string.pretty_time_minute_ago), minutes);
                            } else {
                                dateString = String.format(context.getString(R.string.pretty_time_minutes_ago), minutes);
                            }
                        }
                    }

                }
            }
        }

        return dateString;
    }
}
