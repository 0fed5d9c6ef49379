/*
 * Builds the order calls to OrderService.svc: creating an order from a ServiceDetailGroup, listing
 * an owner's orders by page, and paying one or several orders with a pay password. Each method
 * formats a body with escaped text values, wraps it with a RequestBuilder envelope and posts it
 * through SoapClient.execute. Bodies containing m0-prefixed list elements use buildOrderEnvelope
 * or buildPayOrderListEnvelope instead of buildEnvelope. createOrder also reads the current user
 * id from AppHolder's login info.
 */
package com.milevan.bgy.service;

import android.util.Log;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.bean.ServiceDetailGroup;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;

// 服务相关
public class OrderService {
    public static SoapResponse createOrder(ServiceDetailGroup group) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OrderService.svc");
        StringBuffer content = new StringBuffer();
        content.append("<Insert>");

        content.append(String.format("<userId>%s</userId>", escapeXml(AppHolder.getLoginInfo().userId)));

        // The group's fields carry order data under other names: title is sent as subTotal,
        // subtitle as Remark and imageUrl as Address.
        content.append(String.format("<subTotal>%s</subTotal>", escapeXml(group.title)));
        content.append(String.format("<Remark>%s</Remark>", escapeXml(group.subtitle)));
        content.append(String.format("<Address>%s</Address>", escapeXml(group.imageUrl)));
        
        content.append("<OrderItems>");
        // Emits one m0:ItemGoods per line, in list order, and an empty items list sends an empty
        // OrderItems element. For example, lines with quantities 2 and 1 give two ItemGoods,
        // holding Count 2 and Count 1 with their GoodsIds.
        for(OrderLine line :group.items){
        	content.append("<m0:ItemGoods>");
        	content.append(String.format("<m0:Count>%d</m0:Count>", line.quantity));
        	content.append(String.format("<m0:GoodsId>%s</m0:GoodsId>", escapeXml(line.lineId)));
        	content.append("</m0:ItemGoods>");
        }
        content.append("</OrderItems>");
        
        // group.expanded is written in its string form, without escaping, as the IsToPay value.
        content.append(String.format("<IsToPay>%s</IsToPay>", group.expanded));
        content.append("</Insert>");

        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildOrderEnvelope(content.toString());
        String s = "urn:OrderService/Insert";

        // Logs the unwrapped body at error level.
        Log.e("info", content.toString());
        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    public static SoapResponse getOrdersByOwner( String id , int pageIndex, int pageSize, String queryCondition) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OrderService.svc");
        // The owner id comes from the caller rather than the login info.
        String soapContent = String.format("<GetByOwner><id>%s</id><pageIndex>%d</pageIndex><pageSize>%d</pageSize><filter>%s</filter></GetByOwner>",
                                escapeXml(id), pageIndex, pageSize, escapeXml(queryCondition));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:OrderService/GetByOwner";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    public static SoapResponse payOrder(String orderId, String payPassword) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OrderService.svc");
        String soapContent = String.format("<PayOrder><orderId>%s</orderId><payPwd>%s</payPwd></PayOrder>", escapeXml(orderId), escapeXml(payPassword));
        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildEnvelope(soapContent);
        String s = "urn:OrderService/PayOrder";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    public static SoapResponse payOrders(ArrayList<String> orderIdList, String payPwd) throws IOException {
        String url = String.format("%s/%s", AppConfig.serviceBaseUrl, "OrderService.svc");
        StringBuffer content = new StringBuffer();
        content.append("<PayOrderList>");
        content.append("<orderIdList>");
        // Each order id becomes one m0:guid element, and an empty list sends an empty orderIdList.
        for(String id : orderIdList){
        	content.append(String.format("<m0:guid>%s</m0:guid>", escapeXml(id)));
        }
        content.append("</orderIdList>");
        content.append(String.format("<payPwd>%s</payPwd>", escapeXml(payPwd)));
        content.append("</PayOrderList>");

        HttpPost httppost = RequestBuilder.createPost(url);
        String s2 = RequestBuilder.buildPayOrderListEnvelope(content.toString());
        String s = "urn:OrderService/PayOrderList";

        SoapResponse soapresponse = SoapClient.execute(httppost, s2, s);
        return soapresponse;
    }

    /**
     * & is replaced first, e.g. "&lt;" in the input becomes "&amp;lt;".
     */
    private static String escapeXml(Object value) {
        // A null value becomes the text null.
        String text = String.valueOf(value);
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
	
}
