package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.NoticeInfo;
import com.milevan.bgy.service.FeedbackService;
import com.milevan.bgy.service.SoapResponse;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class SaveTask extends Task {
	
	public SaveTask(TaskListener listener){
		super(listener);
	}
	
	/**
	 * Any non-null response sets succeeded true, and the body is not checked. The cast is inside
	 * the try, so a mismatched tag is reported as progress -1.
	 */
	private void saveItem(BaseResponse request){
		try {
			NoticeInfo noticeModel = (NoticeInfo)request;
			SoapResponse response = FeedbackService.submitFeedback(noticeModel.title, noticeModel.content, noticeModel.date);			
			if(response != null){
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
		// Only code 0 is handled. Any other code returns without notifying the listener.
		BaseResponse request = (BaseResponse)tag;		
		if(request.code == 0){
			saveItem(request);
		}
	}	
}
