// Stand-in for ksoap2-android's SoapFault: a SOAP 1.1 Fault read from a reply.
package org.ksoap2;

/**
 * Put into the envelope's bodyIn when the reply's Body holds a Fault. Callers only read faultstring.
 */
public class SoapFault {

    public String faultstring;

    public SoapFault(String faultstring) {
        this.faultstring = faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault: " + faultstring;
    }
}
