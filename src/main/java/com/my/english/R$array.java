package com.my.english;

/**
 * Integer resource handles for string arrays, looked up with getResources().getStringArray(...).
 * Compare them only to these constants and never store the raw numbers, since the values follow
 * the app's resource table.
 */
public final class R$array {
    public static final int readModeLable = 2131296256;
    public static final int readModeValue = 2131296257;
    public static final int voicer_cloud_entries = 2131296258;
    public static final int voicer_cloud_values = 2131296259;
}
