/*
 * Sends a user's feedback (name, phone and message) to FeedBackService.svc as a Create SOAP call
 * tied to the logged-in user's id. Every value is escaped before it enters the XML.
 */
package com.milevan.bgy.service;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;

// 服务相关
public class FeedbackService {
    public static SoapResponse submitFeedback( String name, String tel, String msg) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "FeedBackService.svc");
        String soapContent = String.format("<Create><userId>%s</userId><name>%s</name><phone>%s</phone><content>%s</content></Create>", escapeXml(AppHolder.getLoginInfo().userId), escapeXml(name), escapeXml(tel), escapeXml(msg));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:FeedBackService/Create";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    private static String escapeXml(Object value) {
        // String.valueOf turns a null argument into the text null, so a null phone is sent as that
        // word rather than as an empty element.
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
