/*
 * Static entry points for five log levels. Each takes a tag and message, writes nothing and
 * returns 0, so calls cost only their arguments' evaluation.
 */
package com.milevan.bgy.util;

/**
 * Logging facade; output is disabled and every method returns 0.
 */
public final class Logger {

    /**
     * The throwable is ignored along with the tag and message.
     */
    public static int logError(final String tag, final String message,
                               final Throwable e) {
        return 0;
    }

    public static int logInfo(final String tag, final String message) {
        return 0;
    }

    public static int logVerbose(final String tag, final String message) {
        return 0 ;
    }

    public static int logDebug(final String tag, final String message) {
        return 0 ;
    }


    public static int logWarning(final String tag, final String message) {
        return 0 ;
    }

}
