/*
 * Runs one order call against OrderService, chosen by the code of the BaseResponse in tag. Code 0
 * parses an order list with OrderXmlHandler, and code 1 keeps the text of an InsertResult element.
 * Codes 2 and 3 read a true/false flag from a PayOrderResult or PayOrderListResult element. The
 * text paths locate tags with indexOf on the raw body rather than a parser, so they take the first
 * match of each tag. All paths set succeeded, progress and result, then call onTaskCompleted once
 * from finally.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.AddressResponse;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.ListResult;
import com.milevan.bgy.model.PairResult;
import com.milevan.bgy.model.ServiceQuery;
import com.milevan.bgy.service.OrderService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.OrderXmlHandler;
import com.milevan.bgy.xml.ResponseParser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class PayOrderTask extends Task {

	public PayOrderTask(TaskListener listener){
		super(listener);
	}
	
	private void payOrder(BaseResponse request){
		// The cast runs before the try, so a tag of another type throws from run with no listener
		// call.
		ServiceQuery modelQuery = (ServiceQuery)request;
		try {
			SoapResponse soapResponse = OrderService.getOrdersByOwner(modelQuery.date, modelQuery.serviceId, modelQuery.quantity, modelQuery.time);
			if(soapResponse != null){
				OrderXmlHandler orderHandler = new OrderXmlHandler();
				ResponseParser.parse(orderHandler, soapResponse.getContent());
				// This is set only after parse returns; an exception in parsing leaves succeeded
				// false with progress -1.
				succeeded = true;
				result = orderHandler.orderList;
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {		
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		finally{
			listener.onTaskCompleted(this);
		}
	}
	
	private void insertRecord(BaseResponse request){
		AddressResponse addressResponse = (AddressResponse)request;
		try {
			SoapResponse soapResponse = OrderService.createOrder(addressResponse.address);
			if(soapResponse != null){				
								
				// The whole body becomes a String so the element can be found by plain text
				// search. A missing opening or closing tag gives succeeded false without changing
				// progress.
				String content = new String(soapResponse.getContent());
				int startIndex = content.indexOf("<InsertResult>");
				int endIndex = content.indexOf("</InsertResult>");
				if(startIndex != -1 && endIndex != -1){
					// "<InsertResult>" is 14 characters. For "<InsertResult>42</InsertResult>",
					// result becomes the string "42". An empty element gives an empty string and
					// still sets succeeded true.
					startIndex += 14;

					// If the closing tag precedes the opening one, substring throws
					// StringIndexOutOfBoundsException and the Exception handler sets progress -1.
					result = content.substring(startIndex, endIndex);;
					succeeded = true;
				}
				else{
					succeeded = false;
				}
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {		
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		finally{
			listener.onTaskCompleted(this);
		}
	}
	
	private void checkPayOrder(BaseResponse request){
		// This path never writes result, so the listener learns the outcome only through
		// succeeded.
		PairResult modelQuery = (PairResult)request;
		try {
			SoapResponse soapResponse = OrderService.payOrder(modelQuery.key, modelQuery.value);
			if(soapResponse != null){
				String content = new String(soapResponse.getContent());
				int startIndex = content.indexOf("<PayOrderResult>");
				int endIndex = content.indexOf("</PayOrderResult>");
				if(startIndex != -1 && endIndex != -1){
					// 16 is the length of "<PayOrderResult>". For
					// "<PayOrderResult>true</PayOrderResult>", value is "true" and succeeded
					// becomes true.
					startIndex += 16;
					String value = content.substring(startIndex, endIndex);
					// parseBoolean is true only for "true" in any case. Whitespace or any other
					// text leaves succeeded false without an exception.
					boolean flag = Boolean.parseBoolean(value);
					if(flag){
						succeeded = true;
					}
					else{
						succeeded = false;
					}
				}
				else{
					succeeded = false;
				}
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {		
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		finally{
			listener.onTaskCompleted(this);
		}
	}
	
	private void checkPayOrderList(BaseResponse request){
		ListResult modelQuery = (ListResult)request;
		try {
			SoapResponse soapResponse = OrderService.payOrders(modelQuery.items, modelQuery.label);
			if(soapResponse != null){
				String content = new String(soapResponse.getContent());
				int startIndex = content.indexOf("<PayOrderListResult>");
				int endIndex = content.indexOf("</PayOrderListResult>");
				if(startIndex != -1 && endIndex != -1){
					// 20 skips "<PayOrderListResult>". For
					// "<PayOrderListResult>false</PayOrderListResult>", value is "false" and
					// succeeded stays false.
					startIndex += 20;
					String value = content.substring(startIndex, endIndex);
					// Same rule as checkPayOrder: only the text "true", in any case, sets
					// succeeded.
					boolean flag = Boolean.parseBoolean(value);
					if(flag){
						succeeded = true;
					}
					else{
						succeeded = false;
					}
				}
				else{
					succeeded = false;
				}
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {		
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		}
		finally{
			listener.onTaskCompleted(this);
		}
	}

	@Override
	public void run() {
		BaseResponse request = (BaseResponse)tag;		
		// Codes outside 0 to 3 run nothing, so the listener gets no callback.
		if(request.code == 0){
			payOrder(request);
		}
		else if(request.code == 1){
			insertRecord(request);
		}
		else if(request.code == 2){
			checkPayOrder(request);
		}
		else if(request.code == 3){
			checkPayOrderList(request);
		}
	}
}
