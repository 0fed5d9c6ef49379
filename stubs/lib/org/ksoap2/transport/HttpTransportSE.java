// Stand-in for ksoap2-android's HttpTransportSE: posts a SOAP 1.1 envelope over HTTP and reads the reply.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One SOAP endpoint. call() POSTs the envelope's request and leaves the reply in envelope.bodyIn.
 * A SOAP Fault is an answer with any HTTP status; any other status than 200 throws
 * HttpResponseException.
 */
public class HttpTransportSE {

    /** Kept for the callers; this transport keeps no request or response dumps. */
    public boolean debug;

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        call(soapAction, envelope, null);
    }

    public void call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
            throws IOException, XmlPullParserException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        env.bodyIn = null;
        byte[] request = env.toXml().getBytes(StandardCharsets.UTF_8);

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        if (headers != null) {
            for (HeaderProperty h : headers) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        conn.setFixedLengthStreamingMode(request.length);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(request);
        }

        int status = conn.getResponseCode();
        if (status == 200) {
            try (InputStream in = conn.getInputStream()) {
                env.parse(in);
            }
            return;
        }
        // WCF sends its faults with status 500; anything else is an HTTP error.
        InputStream in = conn.getErrorStream();
        if (in != null) {
            try (InputStream body = in) {
                env.parse(body);
            } catch (XmlPullParserException notSoap) {
                env.bodyIn = null;
            }
        }
        if (!(env.bodyIn instanceof SoapFault)) {
            env.bodyIn = null;
            throw new HttpResponseException("HTTP " + status + " " + conn.getResponseMessage());
        }
    }
}
