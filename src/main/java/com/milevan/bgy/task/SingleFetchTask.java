/*
 * Fetches one page of video categories for a StewardPageQuery held in the tag, parses the response
 * into a video list in result, and notifies the listener from a finally block. Only code 0 is
 * handled; any other code returns without a call or a notification.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.StewardPageQuery;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.service.VideoService;
import com.milevan.bgy.xml.ResponseParser;
import com.milevan.bgy.xml.VideoListHandler;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class SingleFetchTask extends Task {

	public SingleFetchTask(TaskListener listener) {
		super(listener);
	}

	@Override
	public void run() {

		BaseResponse request = (BaseResponse) tag;
		if (request.code == 0) {
			fetchDataSingle(request);
		}

	}

	private void fetchDataSingle(BaseResponse request) {
		SoapResponse response = null;
		// The cast comes before the try, so a tag of another type throws out of run and the
		// listener is not called.
		StewardPageQuery temp = (StewardPageQuery) request;

		try {
			response = VideoService.getVideoCategoryPage(temp.pageIndex,
					temp.pageSize, temp.filter);
			// Same convention as the other tasks: succeeded is true only when a response was
			// parsed, and exceptions set progress to -1.
			if (response != null) {
				VideoListHandler handler = new VideoListHandler();
				ResponseParser.parse(handler, response.getContent());
				result = handler.videoList;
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
