/*
 * Sends one request to CollectService, picking the call from the integer code of the BaseResponse
 * stored in tag and casting that object to the matching query type. Codes 0 and 2 only check that
 * a response came back. Code 1 parses the body with GoodsXmlHandler into result. Code 3 cuts a
 * number out of the raw text. Outcomes go through the inherited succeeded, progress and result
 * fields, which the listener reads in onTaskCompleted.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.ServiceTypeResult;
import com.milevan.bgy.model.StringValueResult;
import com.milevan.bgy.model.TextResult;
import com.milevan.bgy.service.CollectService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.ResponseParser;
import com.milevan.bgy.xml.GoodsXmlHandler;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * Runs one collect call, chosen by the code of the BaseResponse held in tag. Each handled branch
 * sets succeeded, progress and result, then notifies the listener once.
 */
public class CollectTask extends Task {
	
	public CollectTask(TaskListener listener){
		super(listener);
	}
	
	/**
	 * The cast runs before the try, so a tag of another type throws ClassCastException out of run
	 * without any onTaskCompleted call. A non-null response is enough for succeeded, and its body
	 * is not read.
	 */
	private void checkCollected(BaseResponse request){
		ServiceTypeResult modelQuery = (ServiceTypeResult)request;
		try {
			SoapResponse soapResponse = CollectService.addCollect(modelQuery.typeName);
			if(soapResponse != null){
				succeeded = true;
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			// ClientProtocolException extends IOException, so it has to be caught first. All three
			// handlers have the same effect, and result keeps whatever it held before.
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
			// Reached after every outcome inside the try, so the listener sees the final
			// succeeded, progress and result.
			listener.onTaskCompleted(this);
		}
	}
	
	/**
	 * The request itself is not read; only the code that routed here matters. On success, result
	 * holds the handler's goodsType after ResponseParser.parse has filled it.
	 */
	private void collectItem(BaseResponse request){
		try {
			SoapResponse soapResponse = CollectService.getCollectList();
			if(soapResponse != null){
				GoodsXmlHandler productHandler = new GoodsXmlHandler();
				ResponseParser.parse(productHandler, soapResponse.getContent());
				succeeded = true;
				result = productHandler.goodsType;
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
	
	private void checkCollectStatus(BaseResponse request){
		try {
			// Unlike checkCollected, the cast sits inside the try. A mismatched tag therefore ends
			// as succeeded false and progress -1, and the listener is still notified.
			StringValueResult stringModel = (StringValueResult)request;
			SoapResponse soapResponse = CollectService.removeCollect(stringModel.value);
			if(soapResponse != null){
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
	
	private void parseCollectCount(BaseResponse request){
		try {
			TextResult model = (TextResult)request;
			SoapResponse soapResponse = CollectService.getCollectsByFood(model.text);
			if(soapResponse != null){				
								
				String content = new String(soapResponse.getContent());
				int startIndex = content.indexOf("<GetCollectsResult>");
				int endIndex = content.indexOf("</GetCollectsResult>");
				if(startIndex != -1 && endIndex != -1){
					// 19 is the length of "<GetCollectsResult>", so startIndex moves past the
					// opening tag. For "<GetCollectsResult>5</GetCollectsResult>", value becomes
					// "5".
					startIndex += 19;
					String value = content.substring(startIndex, endIndex);						
										
					// parseInt rejects empty text, spaces or non-digits with
					// NumberFormatException, which the Exception handler turns into progress -1.
					// If the closing tag comes before the opening one, substring throws and ends
					// the same way.
					int quantity = Integer.parseInt(value);						
					// A count of zero or less leaves result untouched and succeeded false.
					if(quantity >= 1){
						result = quantity;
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
		// Codes other than 0 to 3 match no branch, so nothing is sent and the listener is never
		// called for this run.
		if(request.code == 0){
			checkCollected(request);
		}
		else if(request.code == 1){
			collectItem(request);
		}
		else if(request.code == 2){
			checkCollectStatus(request);
		}
		else if(request.code == 3){
			parseCollectCount(request);
		}
	}
}
