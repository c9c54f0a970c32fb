package com.welnelor.neighbours.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtilsTest {

    private final DateTimeUtils utils = DateTimeUtils.getInstance();
    private String savedZone;

    @Before
    public void setStoreZone() {
        savedZone = DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE;
        DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE = "GMT-5:00";
    }

    @After
    public void restoreZone() {
        DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE = savedZone;
    }

    private static String utcText(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    @Test
    public void serverUtcTextIsShownInTheStoreZone() {
        assertEquals("12/12/2026 05:15 AM", utils.parseDate("2026-12-12T10:15:30"));
        assertEquals("12/12/2026 05:15 AM", utils.parseDate("2026-12-12T10:15:30.123"));
        assertEquals("12/11/2026 10:00 PM", utils.ParseDateUTCToText("2026-12-12T03:00:00"));
        assertEquals("10:00 PM", utils.ParseTimeUTCToText("2026-12-12T03:00:00"));
        // created time plus preparation minutes
        assertEquals("05:30 AM", utils.ParseTime("2026-12-12T10:15:30", 15));
        assertEquals("12/12/2026 05:30 AM", utils.ParseDate("2026-12-12T10:15:30", 15));
        assertTrue(utils.ParseTimeUTCPrepMin("2026-12-12T10:20:00", 0)
                .after(utils.ParseTimeUTCPrepMin("2026-12-12T10:00:00", 15)));
        assertEquals("12/12/2026 05:15 AM", utils.ConvertDateToTextLocal(utils.ConvertTextToDateLocal("12/12/2026 05:15 AM")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unreadableTextThrows() {
        utils.ParseTimeUTCToText("12:00");
    }

    @Test
    public void todayAndTomorrowWindowsSurviveTheServerRoundTrip() {
        Date todayStart = utils.ParseDateLocalToText(utils.TodayStartDateLocalTime());
        Date todayEnd = utils.ParseDateLocalToText(utils.TodayEndDateLocalTime());
        Date tomorrowStart = utils.ParseDateLocalToText(utils.TomorrowStartDateLocalTime());
        Date tomorrowEnd = utils.ParseDateLocalToText(utils.TomorrowEndDateLocalTime());
        Date now = new Date();
        assertFalse(now.before(todayStart));
        assertFalse(now.after(todayEnd));
        assertEquals(todayEnd, utils.TodayEndDateTimeLocal());
        assertEquals(24 * 60 * 60 * 1000L, tomorrowStart.getTime() - todayStart.getTime());
        assertEquals(24 * 60 * 60 * 1000L, tomorrowEnd.getTime() - todayEnd.getTime());

        // The server keeps the epoch times it is sent and returns them as UTC text.
        String start = utils.ParseDateUTCToText(utcText(todayStart));
        String end = utils.ParseDateUTCToText(utcText(todayEnd));
        assertTrue(utils.isTodayDateTime(start, end));
        assertFalse(utils.isTomorrowDateTime(start, end));
        assertEquals(todayStart, utils.ConvertTextToDateLocal(start));

        start = utils.ParseDateUTCToText(utcText(tomorrowStart));
        end = utils.ParseDateUTCToText(utcText(tomorrowEnd));
        assertTrue(utils.isTomorrowDateTime(start, end));
        assertFalse(utils.isTodayDateTime(start, end));

        // a custom window is neither
        start = utils.ParseDateUTCToText(utcText(todayStart));
        end = utils.ParseDateUTCToText(utcText(tomorrowEnd));
        assertFalse(utils.isTodayDateTime(start, end));
        assertFalse(utils.isTomorrowDateTime(start, end));
    }

    @Test
    public void windowAndOrderChecks() {
        long now = System.currentTimeMillis();
        assertTrue(utils.CompareDateWithCurrentDate(new Date(now - 60000), new Date(now + 60000)));
        assertFalse(utils.CompareDateWithCurrentDate(new Date(now + 60000), new Date(now + 120000)));
        assertFalse(utils.CompareDateWithCurrentDate(new Date(now - 120000), new Date(now - 60000)));

        assertTrue(utils.CompareDateWithDate(new Date(now), new Date(now + 60000)));
        assertFalse(utils.CompareDateWithDate(new Date(now), new Date(now)));
        assertFalse(utils.CompareDateWithDate(new Date(now), new Date(now - 60000)));
    }

    @Test
    public void printerIsReconnectedAfterFourMinutes() {
        long now = System.currentTimeMillis();
        assertFalse(utils.PrinterConnectTimeDiffAllow(now - 200 * 1000L));
        assertTrue(utils.PrinterConnectTimeDiffAllow(now - 241 * 1000L));
        assertTrue(utils.PrinterConnectTimeDiffAllow(0));
    }
}
