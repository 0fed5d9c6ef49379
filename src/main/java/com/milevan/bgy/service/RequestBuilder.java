package com.milevan.bgy.service;

import org.apache.http.client.methods.HttpPost;

/**
 * Builds the POST requests and the SOAP 1.1 envelopes that the services send through SoapClient.
 * The bodies come already formatted and escaped by the services; they are put inside the
 * envelope's Body unchanged. Every envelope starts with an XML declaration for UTF-8, the charset
 * SoapClient encodes the entity with.
 */
public class RequestBuilder {
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SOAP_ENCODING = "http://schemas.xmlsoap.org/soap/encoding/";
    /**
     * Namespace of WCF's serialized arrays: the items of a List<Guid> are m0:guid, those of a
     * List<string> m0:string.
     */
    private static final String ARRAYS_NS = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
    /**
     * WCF's data contract namespace for a type outside any CLR namespace, used for m0:ItemGoods.
     */
    private static final String DATA_CONTRACT_NS = "http://schemas.datacontract.org/2004/07/";

    /**
     * A POST to url with no headers and no entity; SoapClient.execute adds both.
     */
    public static HttpPost createPost(String url) {
        return new HttpPost(url);
    }

    /**
     * The plain envelope, for bodies whose elements carry no prefix.
     */
    public static String buildEnvelope(String body) {
        return wrap("", "", body);
    }

    /**
     * Same envelope as buildEnvelope. A body may declare its own prefixes, as RoadInfoService's
     * m: does.
     */
    public static String buildBody(String body) {
        return buildEnvelope(body);
    }

    /**
     * The plain envelope with the SOAP encoding style set on the Body.
     */
    public static String buildEncodedBody(String body) {
        return wrap("", String.format(" soap:encodingStyle=\"%s\"", SOAP_ENCODING), body);
    }

    /**
     * Declares m0 for the m0:ItemGoods, m0:Count and m0:GoodsId items of an order's OrderItems.
     */
    public static String buildOrderEnvelope(String body) {
        return wrap(String.format(" xmlns:m0=\"%s\"", DATA_CONTRACT_NS), "", body);
    }

    /**
     * Declares m0 for the m0:guid items of orderIdList.
     */
    public static String buildPayOrderListEnvelope(String body) {
        return wrap(String.format(" xmlns:m0=\"%s\"", ARRAYS_NS), "", body);
    }

    /**
     * Declares m0 for the m0:string items of paramList.
     */
    public static String buildHotelPagerEnvelope(String body) {
        return wrap(String.format(" xmlns:m0=\"%s\"", ARRAYS_NS), "", body);
    }

    /**
     * namespaces is added to the Envelope's attributes and bodyAttributes to the Body's, each
     * starting with a space or empty.
     */
    private static String wrap(String namespaces, String bodyAttributes, String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + String.format("<soap:Envelope xmlns:soap=\"%s\"%s>", SOAP_ENV, namespaces)
                + String.format("<soap:Body%s>", bodyAttributes)
                + body
                + "</soap:Body></soap:Envelope>";
    }
}
