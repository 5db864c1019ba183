/*
 * Formats a duration given in milliseconds as a clock-style string.
 */
package com.pelsavan.lekturowo.helpers.extensions

import java.util.concurrent.TimeUnit

/**
 * Milliseconds to mm:ss, where seconds are what is left after whole minutes. For example, 125000
 * gives "02:05". Minutes above 99 print in full.
 */
fun Long.formatToMinutesAndSeconds(): String {
    val minutes = TimeUnit.MINUTES.convert(this, TimeUnit.MILLISECONDS);
    // Whole seconds minus 60 per whole minute: for 125000, 125 − 120 gives 5. Both conversions
    // truncate, so leftover milliseconds are dropped.
    val seconds = TimeUnit.SECONDS.convert(this, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minutes;
    return "%02d:%02d".format(minutes, seconds);
}
