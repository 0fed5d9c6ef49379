// Stand-in for ksoap2-android's MarshalFloat: lets an envelope carry double and float values.
package org.ksoap2.serialization;

/**
 * The callers register it before sending a double. This envelope writes Double and Float as text
 * by itself, so registering has nothing left to do.
 */
public class MarshalFloat {

    public void register(SoapSerializationEnvelope envelope) {
    }
}
