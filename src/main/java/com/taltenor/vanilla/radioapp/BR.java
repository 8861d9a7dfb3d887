/*
 * Assigns each data-binding variable name a fixed integer id, with _all at 0; DataBinderMapperImpl
 * maps the same ids back to names, and AlarmFragmentBindingImpl uses them to route setVariable and
 * property-change notifications.
 */
package com.taltenor.vanilla.radioapp;

public class BR {
    /**
     * Every id from 0 to 14 is used once, and InnerBrLookup in the mapper must list the same pairs
     * or convertBrIdToString returns a wrong or null name.
     */
    public static final int _all = 0;
    public static final int adUnitID = 5;
    public static final int alarmMaxVolumnText = 6;
    public static final int alarmSetText = 14;
    public static final int alarmSnoozeText = 4;
    public static final int alarmTimeStatusText = 3;
    public static final int alarmTimeText = 7;
    public static final int alarmVolumneText = 12;
    public static final int callback = 9;
    public static final int feedItem = 10;
    public static final int primaryNewsResource = 1;
    public static final int resource = 2;
    public static final int retryCallback = 13;
    public static final int settingsResource = 8;
    public static final int showLoader = 11;
}
