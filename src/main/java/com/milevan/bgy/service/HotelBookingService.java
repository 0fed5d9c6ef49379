/*
 * Builds the two hotel listing calls to HotelBookingService.svc: a paged search by city, level and
 * hotel name, and a paged keyword search. Both build the body in a StringBuffer, wrap it with a
 * RequestBuilder envelope and run it through SoapClient.execute. The keyword search uses
 * buildHotelPagerEnvelope instead of buildEnvelope, since its body carries an m0-prefixed element.
 */
package com.milevan.bgy.service;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import org.apache.http.client.methods.HttpPost;

import com.milevan.bgy.base.AppConfig;

// 服务相关
public class HotelBookingService {
    public static SoapResponse getHotelPageWithParam(int pageIndex, int pageSize, String city, int selectLevel, String hotelName) throws IOException {

        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "HotelBookingService.svc");
        StringBuffer soapContent = new StringBuffer();
        soapContent.append("<GetHotelPagerWithParam>");
        // Numbers go in through %d and need no escaping; only city and hotelName are escaped. For
        // example, pageIndex 1 and pageSize 10 give
        // <pageIndex>1</pageIndex><pageSize>10</pageSize>.
        soapContent.append(String.format("<pageIndex>%d</pageIndex><pageSize>%d</pageSize><city>%s</city><selectLevel>%d</selectLevel><hotelname>%s</hotelname>"
                , pageIndex, pageSize, escapeXml(city), selectLevel, escapeXml(hotelName)));
        soapContent.append("</GetHotelPagerWithParam>");

        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent.toString());
        String s = "urn:HotelBookingService/GetHotelPagerWithParam";

        // Logs the unwrapped body at error level.
        Log.e("info", soapContent.toString());
        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    public static SoapResponse getHotelPage(int pageIndex, int pageSize, String keyWord, HashMap<String, String> hashMap) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "HotelBookingService.svc");
        StringBuffer soapContent = new StringBuffer();
        soapContent.append("<GetHotelPager>");
        soapContent.append(String.format("<pageIndex>%d</pageIndex><pageSize>%d</pageSize><keyWord>%s</keyWord>"
                , pageIndex, pageSize, escapeXml(keyWord)));
        // paramList always carries one empty m0:string element.
        soapContent.append("<paramList>");
        soapContent.append("<m0:string/>");
        soapContent.append("</paramList>");
        soapContent.append("</GetHotelPager>");

        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildHotelPagerEnvelope(soapContent.toString());
        String s = "urn:HotelBookingService/GetHotelPager";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;

    }

    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }


}
