/*
 * Requests pages of road information from RoadInfoService.svc, either unfiltered or narrowed by a
 * filter string. Both methods wrap their body in an m: prefix bound to the RoadInfoService
 * namespace and send an action without the urn: form used by the other services, posting through
 * RequestBuilder and SoapClient.
 */
package com.milevan.bgy.service;

import com.milevan.bgy.base.AppConfig;

import java.io.IOException;

public class RoadInfoService {
    public static SoapResponse getRoadInfo(int pageIndex, int pageSize) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "RoadInfoService.svc");
        // Page index and size are formatted with %d, so they are plain digits and need no
        // escaping; index 2 with size 10 sends 2 and 10.
        String body = String.format("<m:Get xmlns:m=\"RoadInfoService\">" +
                "<m:pageIndex>%d</m:pageIndex>" +
                "<m:pageSize>%d</m:pageSize>" +
                "</m:Get>", pageIndex, pageSize);
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "RoadInfoService/RoadInfoService/Get");
    }

    public static SoapResponse getRoadInfoByFilter(int pageIndex, int pageSize, String filter) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "RoadInfoService.svc");
        // Only the filter is escaped; a null filter reaches the server as the text null.
        String body = String.format("<m:GetByFilter xmlns:m=\"RoadInfoService\">" +
                "<m:pageIndex>%d</m:pageIndex>" +
                "<m:pageSize>%d</m:pageSize>" +
                "<m:filter>%s</m:filter>" +
                "</m:GetByFilter>", pageIndex, pageSize, escapeXml(filter));
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "RoadInfoService/RoadInfoService/GetByFilter");
    }

    private static String escapeXml(Object value) {
        // Escaping ampersand before the other characters keeps the entities made afterwards from
        // being escaped a second time.
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
