/*
 * Handles two service-order calls chosen by the tag's code. Code 0 fetches one page of the owner's
 * orders and parses it into result. Code 1 inserts an order and cuts the text between the
 * InsertResult tags out of the raw reply. Both set succeeded and progress and notify the listener
 * from a finally block, while other codes return silently.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.FilterPageQuery;
import com.milevan.bgy.model.ServiceOrderInsert;
import com.milevan.bgy.service.ServiceOrderService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.ResponseParser;
import com.milevan.bgy.xml.ServiceOrderHandler;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class TextParseTask extends Task {

	public TextParseTask(TaskListener listener) {
		super(listener);
	}

	@Override
	public void run() {

		BaseResponse request = (BaseResponse) tag;
		if (request.code == 0) {
			fetchInsertResult(request);
		} else if (request.code == 1) {
			parseInsertResult(request);
		}

	}

	private void fetchInsertResult(BaseResponse request) {

		SoapResponse response = null;
		// Only pageIndex and pageSize of the FilterPageQuery reach the service call.
		FilterPageQuery temp = (FilterPageQuery) request;

		try {
			response = ServiceOrderService.getOrderByOwner(temp.pageIndex,
					temp.pageSize);
			if (response != null) {
				ServiceOrderHandler  handler = new ServiceOrderHandler ();
				ResponseParser.parse(handler, response.getContent());
				result = handler.orderInfo;
				succeeded = true;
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
		} catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} finally {
			listener.onTaskCompleted(this);
		}

	}

	private void parseInsertResult(BaseResponse request) {

		SoapResponse response = null;
		// Code 1 needs a ServiceOrderInsert, and both its address and its order are passed to the
		// insert call.
		ServiceOrderInsert temp = (ServiceOrderInsert) request;

		try {

			response = ServiceOrderService.insertServiceOrder(temp.address,
					temp.order);
			if (response != null) {
				// The raw content is decoded with the platform default charset and searched as
				// plain text rather than parsed as XML.
				String responseString = new String(response.getContent());
				String start = "<InsertResult>";
				String end = "</InsertResult>";

				// indexOf finds the first occurrence of each tag. For
				// <InsertResult>42</InsertResult>, begin is 0 + 14 and endIndex is 16, so result
				// is "42"; an empty element yields "".
				int startIndex = responseString.indexOf(start);
				int endIndex = responseString.indexOf(end);

				// If either tag is missing, result is not set and succeeded stays false. A closing
				// tag that comes first makes substring throw, which the Exception handler turns
				// into progress -1.
				if (startIndex != -1 && endIndex != -1) {
					int begin = startIndex + start.length();
					result = responseString.substring(begin, endIndex);
					succeeded = true;
				} else {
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
		} catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} finally {
			listener.onTaskCompleted(this);
		}

	}

}
