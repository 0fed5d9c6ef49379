/*
 * Fetches a page of road information from the road-info service and parses it into a list stored
 * in the inherited result field. The tag's code picks the call: 0 pages by index and size alone,
 * and 1 adds a filter. Other codes do nothing and never reach the listener. Both paths set
 * succeeded and progress, then notify the listener in a finally block.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.PagingQuery;
import com.milevan.bgy.model.ServicePageQuery;
import com.milevan.bgy.service.RoadInfoService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.ResponseParser;
import com.milevan.bgy.xml.RoadInfoXmlHandler;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class ListFetchTask extends Task {

	public ListFetchTask(TaskListener listener) {
		super(listener);
	}

	@Override
	public void run() {

		BaseResponse request = (BaseResponse) tag;
		if (request.code == 0) {
			fetchDataList(request);
		} else if (request.code == 1) {
			fetchDataListWithType(request);
		}

	}

	private void fetchDataList(BaseResponse request) {
		SoapResponse response = null;
		// Code 0 needs a PagingQuery here. The cast is outside the try, so any other type throws
		// before the listener hears of it.
		PagingQuery temp = (PagingQuery) request;

		try {
			response = RoadInfoService.getRoadInfo(temp.pageIndex,
					temp.pageSize);
			// Only a non-null response sets result and succeeded to true; exceptions leave
			// succeeded false and set progress to -1.
			if (response != null) {
				RoadInfoXmlHandler handler = new RoadInfoXmlHandler();
				ResponseParser.parse(handler, response.getContent());
				result = handler.roadInfoList;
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

	private void fetchDataListWithType(BaseResponse request) {
		SoapResponse response = null;
		// Code 1 needs a ServicePageQuery, which passes a filter to the service along with the
		// same paging fields.
		ServicePageQuery temp = (ServicePageQuery) request;

		try {
			response = RoadInfoService.getRoadInfoByFilter(temp.pageIndex,
					temp.pageSize, temp.filter);
			if (response != null) {
				RoadInfoXmlHandler handler = new RoadInfoXmlHandler();
				ResponseParser.parse(handler, response.getContent());
				// Both paths parse with the same handler, so listeners get the same list type
				// whichever code was used.
				result = handler.roadInfoList;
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

}
