/*
 * Builds paged house listing calls to HouseService.svc. One filters by keyword plus three integer
 * type codes; the other filters by keyword, an agent type string and a city. Each formats its
 * body, escaping only string values, wraps it with RequestBuilder.buildEnvelope and returns
 * SoapClient's response.
 */
package com.milevan.bgy.service;

import com.milevan.bgy.base.AppConfig;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;

// 服务相关
public class HouseService {

    /**
     * GetPageWithFilter
     */
    public static SoapResponse getHousePageWithFilter(int pageIndex, int pageSize, String filter, int agentType, int houseType, int houseStructure) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "HouseService.svc");
        // The three type codes are sent as given, including -1, which the side-panel listeners
        // pass for an unset filter. For example, filter "", agentType -1 and houseType 2 yield
        // <filter></filter><agentType>-1</agentType><houseType>2</houseType>.
        String soapContent = String.format("<GetPageWithFilter><pageIndex>%d</pageIndex><pageSize>%d</pageSize><filter>%s</filter><agentType>%d</agentType><houseType>%d</houseType><houseStructure>%d</houseStructure></GetPageWithFilter>"
                , pageIndex, pageSize, escapeXml(filter), agentType, houseType, houseStructure);
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:HouseService/GetPageWithFilter";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    /**
     * GetPage
     */
    public static SoapResponse getHousePage(int pageIndex, int pageSize, String filter, String agentType, String city) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "HouseService.svc");
        // Here agentType is text and is escaped, unlike the integer codes in the filtered call.
        String soapContent = String.format("<GetPage><pageIndex>%d</pageIndex><pageSize>%d</pageSize><filter>%s</filter><agentType>%s</agentType><city>%s</city></GetPage>"
                , pageIndex, pageSize, escapeXml(filter), escapeXml(agentType), escapeXml(city));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:HouseService/GetPage";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
