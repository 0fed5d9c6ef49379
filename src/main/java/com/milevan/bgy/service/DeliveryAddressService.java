/*
 * Builds SOAP bodies for the delivery-address operations and sends each one to OwnerService.svc
 * under AppConfig.serviceBaseUrl. Each public method formats an XML fragment, passes every
 * inserted value through escapeXml, wraps it with RequestBuilder.buildBody, and hands it with a
 * new POST and a urn:OwnerService action to SoapClient.execute, returning that SoapResponse.
 * Create reads the user id from AppHolder.getLoginInfo(), which must return login info, or the
 * call fails before anything is sent. No state is kept between calls, and any IOException from the
 * client reaches the caller unchanged.
 */
package com.milevan.bgy.service;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.DeliveryAddress;

import java.io.IOException;

public class DeliveryAddressService {
    /**
     * Unlike update, the first element sent is the logged-in user's id rather than the address id;
     * the eight address elements that follow use the same names and order in both methods.
     */
    public static SoapResponse createDeliveryAddress(DeliveryAddress address) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerService.svc");
        // The StringBuffer keeps the elements in append order and is turned into one String only
        // when the request is built.
        StringBuffer body = new StringBuffer()
            .append("<CreateDeliveryAddress>")
            .append(String.format("<userId>%s</userId>", escapeXml(AppHolder.getLoginInfo().userId)))
            .append(String.format("<Name>%s</Name>", escapeXml(address.name)))
            .append(String.format("<Tel>%s</Tel>", escapeXml(address.tel)))
            .append(String.format("<Email>%s</Email>", escapeXml(address.email)))
            .append(String.format("<Province>%s</Province>", escapeXml(address.province)))
            .append(String.format("<City>%s</City>", escapeXml(address.city)))
            .append(String.format("<District>%s</District>", escapeXml(address.district)))
            .append(String.format("<Address>%s</Address>", escapeXml(address.address)))
            .append(String.format("<Zip>%s</Zip>", escapeXml(address.zip)))
            .append("</CreateDeliveryAddress>");
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body.toString()),
                "urn:OwnerService/CreateDeliveryAddress");
    }

    /**
     * Looks addresses up by the user name the caller passes, not by the stored login id that
     * create uses.
     */
    public static SoapResponse getDeliveryAddressList(String userName) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerService.svc");
        String body = String.format("<GetDeliveryAddressList>" +
                "<userName>%s</userName>" +
                "</GetDeliveryAddressList>", escapeXml(userName));
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "urn:OwnerService/GetDeliveryAddressList");
    }

    /**
     * Picks the record to change by address.id; every other field is sent whole, so a field left
     * null is sent as the text null rather than being skipped.
     */
    public static SoapResponse updateDeliveryAddress(DeliveryAddress address) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerService.svc");
        StringBuffer body = new StringBuffer()
                .append("<UpdateDeliveryAddressById>")
                .append(String.format("<id>%s</id>", escapeXml(address.id)))
                .append(String.format("<Name>%s</Name>", escapeXml(address.name)))
                .append(String.format("<Tel>%s</Tel>", escapeXml(address.tel)))
                .append(String.format("<Email>%s</Email>", escapeXml(address.email)))
                .append(String.format("<Province>%s</Province>", escapeXml(address.province)))
                .append(String.format("<City>%s</City>", escapeXml(address.city)))
                .append(String.format("<District>%s</District>", escapeXml(address.district)))
                .append(String.format("<Address>%s</Address>", escapeXml(address.address)))
                .append(String.format("<Zip>%s</Zip>", escapeXml(address.zip)))
                .append("</UpdateDeliveryAddressById>");
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body.toString()),
                "urn:OwnerService/UpdateDeliveryAddressById");
    }

    /**
     * Removes an address by its id alone; no user id is included in the body.
     */
    public static SoapResponse deleteDeliveryAddress(String id) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerService.svc");
        String body = String.format("<DeleteDeliveryAddress>" +
                "<id>%s</id>" +
                "</DeleteDeliveryAddress>", escapeXml(id));
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body.toString()),
                "urn:OwnerService/DeleteDeliveryAddress");
    }

    /**
     * Null becomes the text "null" through String.valueOf. For example, a<b&c becomes
     * a&lt;b&amp;c.
     */
    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        // Ampersand is replaced first, because doing it later would re-escape the entities just
        // produced, turning < into &amp;lt; instead of &lt;.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
