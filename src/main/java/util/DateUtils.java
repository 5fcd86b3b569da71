/*
 * Formats and parses the compact stored timestamp with a fixed US locale, and formats display
 * parts with the device locale. formatDate and parseDate round-trip a time down to the minute,
 * which is how RecipeObserver saves and reloads a reminder.
 */
package util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers. A reminder date is stored as "yyyyMMddHHmm", so its first 8 characters name the
 * day.
 */
public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();
    /**
     * Locale.US keeps the stored digits ASCII whatever the device language, so saved values stay
     * parseable.
     */
    public static final SimpleDateFormat timeAndDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
    public static final SimpleDateFormat timeAndDateFormatWithSecond = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Locale.getDefault() is read once when the class loads, so a later language change does not
     * reach these formats.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
    public static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static final SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

    public static String formatDate(Calendar calendar) {
        return timeAndDateFormat.format(calendar.getTime());
    }

    public static Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(timeAndDateFormat.parse(date));
        } catch (ParseException e) {
            // The failing text goes into the message; RecipeObserver screens out the "0"
            // placeholder before calling.
            throw new IllegalArgumentException("Not a stored date: " + date, e);
        }
        return calendar;
    }

    /**
     * The time of day in the device's 12- or 24-hour format.
     */
    public static String formatTime(Calendar calendar, Context context) {
        return DateFormat.getTimeFormat(context).format(calendar.getTime());
    }
}
