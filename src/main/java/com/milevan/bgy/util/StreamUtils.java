/*
 * Reads a whole input stream into one string, and closes streams while printing rather than
 * throwing their errors.
 */
package com.milevan.bgy.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {

    public static String readStreamToString(InputStream iStream) {
        StringBuffer strBuff = new StringBuffer();
        InputStreamReader streamReader = null;
        BufferedReader buffReader = null;

        if (iStream != null) {

            try {
                streamReader = new InputStreamReader(iStream);
                buffReader = new BufferedReader(streamReader);

                // readLine drops line terminators, so a\nb becomes "ab"; characters are decoded
                // with the platform default charset.
                String inputLine = buffReader.readLine();

                while (inputLine != null) {
                    strBuff.append(inputLine);
                    inputLine = buffReader.readLine();
                }

            } catch (IOException ioe) {
                ioe.printStackTrace();

            } finally {
                // All three are closed, with the raw stream last; closeQuietly skips nulls, and a
                // null stream yields "".
                closeQuietly(buffReader);
                closeQuietly(streamReader);
                closeQuietly(iStream);

            }

        }

        return strBuff.toString();

    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

}
