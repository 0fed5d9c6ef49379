// Stand-in for ksoap2-android's SoapEnvelope: the SOAP version and the namespaces of a SOAP 1.1 message.
package org.ksoap2;

/**
 * Base of the envelopes. The app only passes VER11.
 */
public class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;

    /** Namespace of the SOAP 1.1 Envelope, Header, Body and Fault elements. */
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Namespace of the i:nil attribute. */
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
