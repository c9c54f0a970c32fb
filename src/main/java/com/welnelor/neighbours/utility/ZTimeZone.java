package com.welnelor.neighbours.utility;

/**
 * One entry of res/raw/timezone.json: a time zone's display name and the zone value used for it,
 * e.g. "GMT-5:00".
 */
public class ZTimeZone {

    private String displayName;
    /**
     * There are no setters: both fields get their values only when the JSON is read.
     */
    private String zoneValue;

    public String getDisplayName() {
        return displayName;
    }

    public String getZoneValue() {
        return zoneValue;
    }
}
