/*
 * Fetches one page of videos in a given category from VideoService.svc. The page window and the
 * escaped category are formatted into the SOAP body, which is posted through RequestBuilder and
 * SoapClient.execute.
 */
package com.milevan.bgy.service;

import com.milevan.bgy.base.AppConfig;

import java.io.IOException;

public class VideoService {
    public static SoapResponse getVideoCategoryPage(int pageIndex, int pageSize, String category) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "VideoService.svc");
        // Index and size go in as digits through %d, and only the category needs escaping.
        String body = String.format("<GetCategoryPage>" +
                "<pageIndex>%d</pageIndex>" +
                "<pageSize>%d</pageSize>" +
                "<category>%s</category>" +
                "</GetCategoryPage>", pageIndex, pageSize, escapeXml(category));
        return SoapClient.execute(
                RequestBuilder.createPost(url),
                RequestBuilder.buildBody(body),
                "urn:VideoService/GetCategoryPage");
    }

    private static String escapeXml(Object value) {
        // String.valueOf turns a null category into the text null before any escaping happens.
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
