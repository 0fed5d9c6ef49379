// Stand-in for ksoap2-android's SoapPrimitive: a reply element that holds only text.
package org.ksoap2.serialization;

/**
 * The text of a leaf element of a reply; toString() gives it back.
 */
public class SoapPrimitive {

    private final String text;

    public SoapPrimitive(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
