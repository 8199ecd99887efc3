/*
 * Converts the GraphQL DATETIME scalar between ISO-8601 strings and Date objects for Apollo, as
 * registered in QuaritixEventsApolloClient.
 */
package me.quaritix.peploevents.network;

import com.apollographql.apollo.CustomTypeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTypeAdapter implements CustomTypeAdapter<Date> {

    /**
     * The pattern expects millisecond precision and a literal Z; with the zone fixed to GMT, the
     * text is read and written as UTC.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    @Override
    public Date decode(String value) {
        try {
            // The one formatter is shared by every thread that decodes a response.
            synchronized (simpleDateFormat) {
                return simpleDateFormat.parse(value);
            }
        } catch (ParseException e) {
            // A string that does not match the pattern fails the parse, which is rethrown
            // unchecked since decode cannot declare ParseException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String encode(Date date) {
        synchronized (simpleDateFormat) {
            return simpleDateFormat.format(date);
        }
    }
}
