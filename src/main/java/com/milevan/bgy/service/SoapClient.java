/*
 * Sends one SOAP request over Apache HttpClient and wraps the outcome in a SoapResponse. execute
 * sets the SOAP headers and a UTF-8 body on a prepared HttpPost and logs it with logRequest. It
 * then runs the post on a new DefaultHttpClient with connect and read timeouts. On status 200 it
 * reads the body with readResponse, which unzips gzip bodies; any other status is stored as the
 * response status. The post is aborted afterwards on every path, and failures are rethrown
 * unchanged through sneakyThrow, so callers receive checked exceptions that execute does not
 * declare.
 */
package com.milevan.bgy.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.util.Logger;

public class SoapClient {
    /**
     * Timeouts are in milliseconds: 20 s to connect and 30 s of socket inactivity while reading.
     */
    public static final Integer connectTimeout = 20000;
    public static final Integer socketTimeout = 30000;

    public static SoapResponse execute(HttpPost httppost, String soapContent, String soapAction) {
        try {
            SoapResponse response = new SoapResponse();
            httppost.addHeader("Content-Type", "text/xml");
            httppost.addHeader("Connection", "Keep-Alive");
            httppost.addHeader("User-Agent", "bgy-android");
            // The action is wrapped in double quotes, so urn:OrderService/Insert is sent as
            // "urn:OrderService/Insert".
            httppost.addHeader("SOAPACTION", String.format("\"%s\"", soapAction));
            httppost.addHeader("HOST", AppConfig.host);

            try {
                httppost.setEntity(new StringEntity(soapContent, "UTF-8"));
                logRequest(httppost);

                //设置httpParam超时参数
                HttpParams httpParam = new BasicHttpParams();
                // The connect timeout is set on the params given to the client and again on the
                // client's own params, where the read timeout is also set.
                HttpConnectionParams.setConnectionTimeout(httpParam, connectTimeout);
                //设置当前httpclient超时
                HttpClient httpclient = new DefaultHttpClient(httpParam);
                //连接超时
                httpclient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
                //读取超时
                httpclient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
                HttpResponse answerHttpResponses = httpclient.execute(httppost);

                // A null response is treated as a timeout.
                if (null == answerHttpResponses) {
                    throw new SocketTimeoutException();
                }
                if (answerHttpResponses.getStatusLine().getStatusCode() == 200) {
                    // On 200 the status keeps SoapResponse's default of -1, and only non-200
                    // replies overwrite it. The content can still be null here if reading fails.
                    byte[] responseBody = readResponse(answerHttpResponses.getEntity());
                    response.setContent(responseBody);
                    if (responseBody != null) {
                        Logger.logDebug("info", new String(responseBody));
                    }
                } else {
                    // For example, a 500 reply stores status "500" and leaves content null.
                    response.setStatus(answerHttpResponses.getStatusLine().getStatusCode() + "");
                    Logger.logWarning("info", "Server or Net exception ，http response code==：" + answerHttpResponses.getStatusLine().getStatusCode());
                }
            } catch (SocketException e) {
                Logger.logError("HttpConnection", "", e);
                throw new SocketException();
            } catch (SocketTimeoutException e) {
                Logger.logError("HttpConnection", "", e);
                throw new SocketTimeoutException();
            } finally {
                // Runs on success and on every exception, releasing the request's connection.
                httppost.abort();
            }
            return response;
        } catch (Throwable t) {
            // checked exceptions reach the caller without being declared
            throw SoapClient.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * Logs the URI and each header at verbose level; the body is not logged here.
     */
    public static void logRequest(HttpPost http) {
        Logger.logVerbose("HttpConnetion", "URL=" + http.getURI());
        for (Header h : http.getAllHeaders()) {
            Logger.logVerbose("HttpConnection", h.getName() + " :  " + h.getValue());
        }
    }

    /**
     * Reads the entity line by line into one string and returns its bytes, or null if any
     * exception occurs. Line terminators are dropped, so a multi-line body comes back as one line.
     * Decoding by the reader and encoding by getBytes both use the platform default charset.
     */
    protected static byte[] readResponse(HttpEntity respEntity) {
        InputStream instream = null;
        GZIPInputStream gunzip = null;
        InputStreamReader isReader = null;
        BufferedReader buffReader = null;
        StringBuffer  buffer = null;
        try {
            instream = respEntity.getContent();
            Header contentEncoding = respEntity.getContentEncoding();
            if (contentEncoding != null) {
                for (HeaderElement element : contentEncoding.getElements()) {
                    // Only a gzip element in Content-Encoding triggers unzipping; any other
                    // encoding is read as is.
                    if (element.getName().equalsIgnoreCase("gzip")) {
                        gunzip = new GZIPInputStream(instream);
                        break;
                    }
                }
            }
            if (gunzip != null) {
                isReader = new InputStreamReader(gunzip);
            } else {
                isReader = new InputStreamReader(instream);
            }
            buffReader = new BufferedReader(isReader);
            buffer = new StringBuffer();
            String line;
            while ((line = buffReader.readLine()) != null) {
                buffer.append(line);
            }
            // 关闭流
            buffReader.close();
            isReader.close();
            if (gunzip != null)
                gunzip.close();
            instream.close();
            return buffer.toString().getBytes();
        } catch (IOException e) {
        	e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With null content and status -1, a failed read looks to the caller like a 200 reply with
        // no body.
        return null;
    }

    /**
     * The cast to the erased type parameter T is unchecked, so the statement compiles as a throw
     * of RuntimeException while the object keeps its real type. For example, an IOException
     * reaches the caller as an IOException. The return type exists only so callers can write throw
     * sneakyThrow(t); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
