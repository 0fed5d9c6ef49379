/*
 * Sends service-order requests to ServiceOrderService.svc: a paged lookup of the logged-in owner's
 * orders, and insertion of a new order. Both take the user id from AppHolder.getLoginInfo(), log
 * the raw body at error level under the tag info, then post it through SoapClient.execute with a
 * urn:ServiceOrderService action. Values are formatted straight into the XML as given.
 */
package com.milevan.bgy.service;

import android.util.Log;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.bean.ServiceDetailGroup;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;

public class ServiceOrderService {
    /**
     * The owner id comes from the stored login, so the caller supplies only the page window.
     */
    public static SoapResponse getOrderByOwner(int pageIndex, int pageSize) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "ServiceOrderService.svc");
        String body = String.format("<GetOrderByOwner>" +
                "<id>%s</id>" +
                "<pageIndex>%d</pageIndex>" +
                "<pageSize>%d</pageSize>" +
                "</GetOrderByOwner>", AppHolder.getLoginInfo().userId, pageIndex, pageSize);
        HttpPost postRequest = RequestBuilder.createPost(url);
        Log.e("info", body);
        return SoapClient.execute(
                postRequest,
                RequestBuilder.buildBody(body),
                "urn:ServiceOrderService/GetOrderByOwner");
    }

    /**
     * Takes service id, date, time, count and price from order.service, and the Address element
     * from address.imageUrl; the Remark element is always sent empty.
     */
    public static SoapResponse insertServiceOrder(ServiceDetailGroup address, OrderLine order) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "ServiceOrderService.svc");
        StringBuffer body = new StringBuffer();
        body.append("<Insert>");
        body.append(String.format("<serviceId>%s</serviceId>", order.service.goodId));
        body.append(String.format("<userId>%s</userId>", AppHolder.getLoginInfo().userId));
        body.append(String.format("<date>%s</date>", order.service.serviceDate));
        body.append(String.format("<time>%s</time>", order.service.serviceTime));
        // A count of zero is sent as totalTime 1; any other count is sent as is, so 3 gives 3.
        body.append(String.format("<totalTime>%s</totalTime>", order.service.goodCount == 0 ? "1" : ""+order.service.goodCount));
        // Total is price times count, truncated toward zero by the int cast: price 35.5 with count
        // 3 gives 106.5, sent as 106, and count 0 gives 0.
        body.append(String.format("<total>%d</total>", Integer.valueOf((int) (order.service.goodPrice * order.service.goodCount))));
        body.append(String.format("<Remark>%s</Remark>", ""));
        body.append(String.format("<Address>%s</Address>", address.imageUrl));
        body.append("</Insert>");
        HttpPost postRequest = RequestBuilder.createPost(url);
        Log.e("info", body.toString());
        // Unlike the order lookup, this body is wrapped with buildEncodedBody rather than
        // buildBody.
        return SoapClient.execute(
                postRequest,
                RequestBuilder.buildEncodedBody(body.toString()),
                "urn:ServiceOrderService/Insert");
    }
}
