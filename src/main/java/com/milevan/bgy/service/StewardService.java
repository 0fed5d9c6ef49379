/*
 * Queries OwnerServiceService.svc for steward and housekeeping service types and for paged lists
 * of owner services, stewards and housekeeping entries. The two type lookups take no arguments and
 * read the region id from the stored login info, while the paged lookups take their region and
 * type ids from the caller. Each method builds its XML with String.format, wraps it with
 * RequestBuilder.buildBody and posts it via SoapClient.execute under a urn:OwnerServiceService
 * action, and caller-supplied strings pass through escapeXml first.
 */
package com.milevan.bgy.service;

import android.util.Log;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;

public class StewardService {

    /**
     * The region comes from AppHolder.getLoginInfo(), which must return login info, or the call
     * fails before any request is built.
     */
    public static SoapResponse getStewardType() throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerServiceService.svc");
        String body = String.format("<GetStewardType>"+
                "<regionId>%s</regionId>"+
                "</GetStewardType>", AppHolder.getLoginInfo().regionId);
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "urn:OwnerServiceService/GetStewardType");
    }

    /**
     * Pages through owner services with a free-text filter only; no region or type id is sent.
     */
    public static SoapResponse getOwnerServicePage(int pageIndex, int pageSize, String filter) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerServiceService.svc");
        String body = String.format("<GetOwnerServicePage>"+
                "<pageIndex>%d</pageIndex>"+
                "<pageSize>%d</pageSize>"+
                "<filter>%s</filter>"+
                "</GetOwnerServicePage>", pageIndex, pageSize, escapeXml(filter));
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "urn:OwnerServiceService/GetOwnerServicePage");
    }

    /**
     * Sends the same five elements in the same order as getHousekeepingPageByType and differs only
     * in operation name and action; it also logs the body at error level.
     */
    public static SoapResponse getStewardPageByType(int pageIndex, int pageSize, String filter, String serviceTypeId, String regionId) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerServiceService.svc");
        String body = String.format("<GetStewardPageByType>"+
                "<pageIndex>%d</pageIndex>"+
                "<pageSize>%d</pageSize>"+
                "<filter>%s</filter>"+
                "<serviceTypeId>%s</serviceTypeId>"+
                "<regionId>%s</regionId>"+
                "</GetStewardPageByType>", pageIndex, pageSize, escapeXml(filter), escapeXml(serviceTypeId), escapeXml(regionId));
        HttpPost postRequest = RequestBuilder.createPost(url);
        Log.e("info", body);
        return SoapClient.execute(
                postRequest,
                RequestBuilder.buildBody(body),
                "urn:OwnerServiceService/GetStewardPageByType");
    }

    /**
     * Has the same shape as getStewardType; only the operation name and the action string differ.
     */
    public static SoapResponse getHousekeepType() throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerServiceService.svc");
        String body = String.format("<GetHousekeepType>"+
                "<regionId>%s</regionId>"+
                "</GetHousekeepType>", AppHolder.getLoginInfo().regionId);
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "urn:OwnerServiceService/GetHousekeepType");
    }

    /**
     * Here the region id comes from the caller rather than the login info, so passing null sends
     * the text null in that element.
     */
    public static SoapResponse getHousekeepingPageByType(int pageIndex, int pageSize, String filter, String serviceTypeId, String regionId) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OwnerServiceService.svc");
        String body = String.format("<GetHousekeepingPageByType>"+
                "<pageIndex>%d</pageIndex>"+
                "<pageSize>%d</pageSize>"+
                "<filter>%s</filter>"+
                "<serviceTypeId>%s</serviceTypeId>"+
                "<regionId>%s</regionId>"+
                "</GetHousekeepingPageByType>", pageIndex, pageSize, escapeXml(filter), escapeXml(serviceTypeId), escapeXml(regionId));
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "urn:OwnerServiceService/GetHousekeepingPageByType");
    }

    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        // Each replace scans the whole string again; for input a"b' the result is a&quot;b&apos;,
        // and an ampersand is handled before the others so it is never escaped twice.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

}
