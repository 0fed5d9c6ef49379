/*
 * Fetches a page of house records from HouseService, choosing between two query forms by the code
 * of the BaseResponse in tag and casting it to the type that form needs. Both paths parse the body
 * with HouseXmlHandler and publish houseList in result. They set succeeded and progress before a
 * single onTaskCompleted call.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.ExtendedPageQuery;
import com.milevan.bgy.model.HousekeepingPageQuery;
import com.milevan.bgy.service.HouseService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.HouseXmlHandler;
import com.milevan.bgy.xml.ResponseParser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class ExchangeTask extends Task {
		
    public ExchangeTask(TaskListener listener){
        super(listener);
    }
    
    private void exchangeItem(BaseResponse request){
    	// This cast is outside the try, so a tag of the wrong type throws out of run with no
    	// listener call.
    	HousekeepingPageQuery modelQuery = (HousekeepingPageQuery)request;
        try {
			SoapResponse soapResponse = HouseService.getHousePage(modelQuery.pageIndex, modelQuery.pageSize,
					modelQuery.filter, modelQuery.regionId, modelQuery.serviceTypeId);
        	if(soapResponse != null){
        		HouseXmlHandler houseHandler = new HouseXmlHandler();
				// If parsing throws, the next two lines are skipped: succeeded is set false,
				// progress becomes -1 and result keeps its old value.
				ResponseParser.parse(houseHandler, soapResponse.getContent());
				succeeded = true;
				result = houseHandler.houseList;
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
    		// finally runs after success, a null response or any caught exception, so the listener
    		// is told exactly once per call.
    		listener.onTaskCompleted(this);
    	}
    }
    
    private void exchangeList(BaseResponse request){
    	ExtendedPageQuery modelQuery = (ExtendedPageQuery)request;
    	try {
    		// Differs from exchangeItem only in the service call: it adds typeId and storeId and
    		// passes no serviceTypeId.
    		SoapResponse soapResponse = HouseService.getHousePageWithFilter(modelQuery.pageIndex, modelQuery.pageSize, 
    				modelQuery.filter, modelQuery.typeId, modelQuery.regionId, modelQuery.storeId);
        	if(soapResponse != null){
        		HouseXmlHandler houseHandler = new HouseXmlHandler();
				ResponseParser.parse(houseHandler, soapResponse.getContent());
				succeeded = true;
				result = houseHandler.houseList;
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
		// Any code other than 0 or 1 runs neither method and never notifies the listener.
		if(request.code == 0){
			exchangeItem(request);
		}
		else if(request.code == 1){
			exchangeList(request);
		}
	}	
}
