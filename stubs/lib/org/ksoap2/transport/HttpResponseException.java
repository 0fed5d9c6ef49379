// Stand-in for ksoap2-android's HttpResponseException: an HTTP error status that is not a SOAP fault.
package org.ksoap2.transport;

import java.io.IOException;

/**
 * Thrown by HttpTransportSE when the server answers with a status other than 200 and the body is no
 * SOAP Fault. The message holds the status, e.g. "HTTP 404 Not Found".
 */
public class HttpResponseException extends IOException {

    public HttpResponseException(String message) {
        super(message);
    }
}
