/*
 * Builds and sends the SOAP calls for a user's collected items: list all, add one, remove one, and
 * look up by food id. Each method formats a body with its values XML-escaped, wraps it with
 * RequestBuilder.buildEnvelope, and posts it to CollectService.svc under AppConfig.serviceBaseUrl
 * with an urn:CollectService action. It then returns the SoapResponse from SoapClient.execute. The
 * calls that use the owner read the user id from AppHolder's login info, so they need a logged-in
 * user.
 */
package com.milevan.bgy.service;

import android.util.Log;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;

// 服务相关
public class CollectService {
    public static SoapResponse getCollectList() throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "CollectService.svc");
        // The user id is escaped like any other value so that it cannot break the element.
        String soapContent = String.format("<GetAllCollects><IdOwner>%s</IdOwner></GetAllCollects>", escapeXml(AppHolder.getLoginInfo().userId));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:CollectService/GetAllCollects";
        // SoapClient.execute rethrows any failure unwrapped, so network errors raised there reach
        // this method's caller as themselves.
        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }
    
    public static SoapResponse addCollect(String foodId) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "CollectService.svc");
        // foodId goes into goodsId while the user comes from the login, so one call adds one item
        // for the current user.
        String soapContent = String.format("<Insert><userId>%s</userId><goodsId>%s</goodsId></Insert>", escapeXml(AppHolder.getLoginInfo().userId), escapeXml(foodId));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:CollectService/Insert";
        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }
    
    public static SoapResponse removeCollect(String collectId) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "CollectService.svc");
        // Delete takes the collect record's id, not the goods id.
        String soapContent = String.format("<Delete><Id>%s</Id></Delete>", escapeXml(collectId));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:CollectService/Delete";
        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    public static SoapResponse getCollectsByFood(String foodId) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "CollectService.svc");
        String soapContent = String.format("<GetCollects><IdOwner>%s</IdOwner><idFood>%s</idFood></GetCollects>", escapeXml(AppHolder.getLoginInfo().userId), escapeXml(foodId));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:CollectService/GetCollects";

        // The unwrapped request body is logged at error level on every call.
        Log.e("info", soapContent);
        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    /**
     * Escapes the five XML special characters so a value cannot alter the element structure. &
     * must be replaced first, or the other entities would be escaped again. e.g. a<b&c becomes
     * a&lt;b&amp;c. null becomes the text "null".
     */
    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
