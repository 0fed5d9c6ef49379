// Stand-in for ksoap2-android's HeaderProperty: one extra HTTP header for a call.
package org.ksoap2;

/**
 * An HTTP request header (name and value) that HttpTransportSE adds to the POST.
 */
public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
