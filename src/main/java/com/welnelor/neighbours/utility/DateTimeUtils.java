package com.welnelor.neighbours.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time conversions between the server's UTC text and the store's local time.
 * <p>
 * The server sends dates as UTC text "yyyy-MM-dd'T'HH:mm:ss", sometimes with fractional seconds,
 * which parsing ignores. "Local" always means the store's time zone, DEFAULT_SYSTEM_TIME_ZONE
 * (a value such as "GMT-5:00", set from the store status), not the device's. Local date-time
 * text is "MM/dd/yyyy hh:mm a" and local time text is "hh:mm a".
 * A text that cannot be parsed throws IllegalArgumentException.
 */
public class DateTimeUtils {

    /**
     * Public, mutable and read on every conversion, so a new value takes effect at the next call.
     * It holds the device's zone until the store status sets it.
     */
    public static String DEFAULT_SYSTEM_TIME_ZONE = TimeZone.getDefault().getID();

    /**
     * There is no fractional part here. SimpleDateFormat.parse(String) stops at the end of the
     * pattern and ignores trailing text, so "2024-01-02T03:04:05.123" still parses.
     */
    private static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * "hh" with "a" is the 12-hour clock, so midnight is "12:00 AM". Locale.ENGLISH keeps AM/PM in
     * English on any device, so the text parses back.
     */
    private static final String LOCAL_DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm a";
    private static final String LOCAL_TIME_FORMAT = "hh:mm a";

    private static final DateTimeUtils instance = new DateTimeUtils();

    public static DateTimeUtils getInstance() {
        return instance;
    }

    /**
     * The current time as a calendar in the store's time zone.
     */
    public Calendar GetCalenderInstance() {
        return Calendar.getInstance(storeTimeZone());
    }

    /**
     * Created date (UTC text) plus the preparation minutes, as local time text.
     */
    public String ParseTime(String createdDate, int minutes) {
        return format(ParseTimeUTCPrepMin(createdDate, minutes), LOCAL_TIME_FORMAT);
    }

    /**
     * UTC text as local time text.
     */
    public String ParseTimeUTCToText(String utcDate) {
        return format(parseUTC(utcDate), LOCAL_TIME_FORMAT);
    }

    /**
     * UTC text plus the given minutes, as a Date.
     */
    public Date ParseTimeUTCPrepMin(String utcDate, int minutes) {
        // The long literal makes the product long, so a large minute count cannot overflow int.
        // For example, 30 minutes adds 1,800,000 ms.
        return new Date(parseUTC(utcDate).getTime() + minutes * 60000L);
    }

    /**
     * UTC text as local date-time text.
     */
    public String parseDate(String utcDate) {
        return format(parseUTC(utcDate), LOCAL_DATE_TIME_FORMAT);
    }

    /**
     * UTC text plus the given minutes, as local date-time text.
     */
    public String ParseDate(String utcDate, int minutes) {
        return format(ParseTimeUTCPrepMin(utcDate, minutes), LOCAL_DATE_TIME_FORMAT);
    }

    /**
     * Now plus the minutes remaining before a pre-order, as local date-time text.
     */
    public String preOrderCreateDateTime(float minutes) {
        // Fractional minutes count: 2.5 adds 150,000 ms. The cast drops any fraction of a
        // millisecond.
        return format(new Date(System.currentTimeMillis() + (long) (minutes * 60000L)), LOCAL_DATE_TIME_FORMAT);
    }

    public String TodayStartDateLocalTime() {
        // Windows end at 23:59, not 23:59:59, because the text holds only minutes. Today's window
        // runs from "... 12:00 AM" to "... 11:59 PM".
        return format(dayBoundary(0, 0, 0).getTime(), LOCAL_DATE_TIME_FORMAT);
    }

    public String TodayEndDateLocalTime() {
        return format(dayBoundary(0, 23, 59).getTime(), LOCAL_DATE_TIME_FORMAT);
    }

    public String TomorrowStartDateLocalTime() {
        return format(dayBoundary(1, 0, 0).getTime(), LOCAL_DATE_TIME_FORMAT);
    }

    public String TomorrowEndDateLocalTime() {
        return format(dayBoundary(1, 23, 59).getTime(), LOCAL_DATE_TIME_FORMAT);
    }

    /**
     * The end of today's window (the same minute as TodayEndDateLocalTime) as a Date.
     */
    public Date TodayEndDateTimeLocal() {
        return ParseDateLocalToText(TodayEndDateLocalTime());
    }

    /**
     * Local date-time text, as made by the Today and Tomorrow methods, as a Date.
     */
    public Date ParseDateLocalToText(String localDate) {
        return parse(localDate, LOCAL_DATE_TIME_FORMAT, storeTimeZone());
    }

    /**
     * Local date-time text of the custom start and end fields as a Date.
     */
    public Date ParseDateLocalToTextCustom(String localDate) {
        return parse(localDate, LOCAL_DATE_TIME_FORMAT, storeTimeZone());
    }

    /**
     * Local date-time text as a Date.
     */
    public Date ConvertTextToDateLocal(String localDate) {
        return parse(localDate, LOCAL_DATE_TIME_FORMAT, storeTimeZone());
    }

    /**
     * UTC text as local date-time text.
     */
    public String ParseDateUTCToText(String utcDate) {
        return format(parseUTC(utcDate), LOCAL_DATE_TIME_FORMAT);
    }

    public String ConvertDateToTextLocal(Date date) {
        return format(date, LOCAL_DATE_TIME_FORMAT);
    }

    /**
     * True when the local window is exactly today's: from today's start to today's end.
     */
    public boolean isTodayDateTime(String startLocalDate, String endLocalDate) {
        // A plain text comparison: it matches only texts in exactly LOCAL_DATE_TIME_FORMAT, so
        // "9/01/..." never equals "09/01/...".
        return TodayStartDateLocalTime().equals(startLocalDate) && TodayEndDateLocalTime().equals(endLocalDate);
    }

    /**
     * True when the local window is exactly tomorrow's: from tomorrow's start to tomorrow's end.
     */
    public boolean isTomorrowDateTime(String startLocalDate, String endLocalDate) {
        return TomorrowStartDateLocalTime().equals(startLocalDate) && TomorrowEndDateLocalTime().equals(endLocalDate);
    }

    /**
     * True when date comes after fromDate.
     */
    public boolean CompareDateWithDate(Date fromDate, Date date) {
        return date.after(fromDate);
    }

    /**
     * True when the current time lies within the window, both ends included.
     */
    public boolean CompareDateWithCurrentDate(Date startDate, Date endDate) {
        // A Calendar's zone does not change the instant, so this is simply now.
        Date now = GetCalenderInstance().getTime();
        // Inclusive at both ends: now equal to startDate or endDate counts as inside.
        return !now.before(startDate) && !now.after(endDate);
    }

    /**
     * True when at least Utils.PRINTER_AUTO_CONNECT_TIME seconds have passed since the printer connected
     * at connectTime (epoch milliseconds), so the printer should be reconnected.
     */
    public boolean PrinterConnectTimeDiffAllow(long connectTime) {
        // Integer division truncates, so 59,999 ms counts as 59 s. A connectTime in the future
        // gives a negative value and returns false.
        long elapsedSeconds = (GetCalenderInstance().getTimeInMillis() - connectTime) / 1000;
        return elapsedSeconds >= Utils.PRINTER_AUTO_CONNECT_TIME;
    }

    private TimeZone storeTimeZone() {
        // An ID that TimeZone does not recognise yields GMT rather than an error.
        return TimeZone.getTimeZone(DEFAULT_SYSTEM_TIME_ZONE);
    }

    // The given hour and minute of today plus dayOffset days, in the store's time zone.
    private Calendar dayBoundary(int dayOffset, int hour, int minute) {
        Calendar calendar = GetCalenderInstance();
        // Adding the day before setting the hour lets the day roll over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the Date equals what its minute-resolution text
        // parses back to.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private Date parseUTC(String utcDate) {
        return parse(utcDate, UTC_FORMAT, TimeZone.getTimeZone("UTC"));
    }

    private Date parse(String text, String pattern, TimeZone timeZone) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and must not
        // be shared.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            // Unchecked, so callers need no try block. Bad text fails at the call instead of
            // yielding null.
            throw new IllegalArgumentException(e);
        }
    }

    private String format(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(storeTimeZone());
        return sdf.format(date);
    }
}
