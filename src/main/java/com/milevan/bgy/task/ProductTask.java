/*
 * Fetches a page of hotel records from HotelBookingService, selected by the code of the
 * BaseResponse in tag. One query form carries a parameter map, the other region and service type
 * ids. Both parse the body with HotelXmlHandler, store its result field in result, then notify the
 * listener once from finally.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.PagedMapQuery;
import com.milevan.bgy.model.StewardPageByTypeQuery;
import com.milevan.bgy.service.HotelBookingService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.HotelXmlHandler;
import com.milevan.bgy.xml.ResponseParser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class ProductTask extends Task {

	public ProductTask(TaskListener listener){
		super(listener);
	}
	
	private void fetchRecord(BaseResponse request){
		// Casting before the try means a tag of the wrong type throws out of run without a
		// listener callback.
		PagedMapQuery modelQuery = (PagedMapQuery)request;
		try {
			SoapResponse soapResponse = 
					HotelBookingService.getHotelPage(
					modelQuery.pageIndex, modelQuery.pageSize, modelQuery.filter, modelQuery.params);
			
			if(soapResponse != null){
				HotelXmlHandler productHandler = new HotelXmlHandler();  
				// Parsing runs before succeeded is set, so a parse exception leaves succeeded
				// false, progress -1 and result unchanged.
				ResponseParser.parse(productHandler, soapResponse.getContent());
				succeeded = true;
				result = productHandler.result;
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			// progress -1 marks an exception, whereas a null response only clears succeeded.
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
			// Called after every outcome, including a null response, which leaves progress
			// untouched.
			listener.onTaskCompleted(this);
		}
	}
	
	private void fetchRecordList(BaseResponse request){
		StewardPageByTypeQuery modelQuery = (StewardPageByTypeQuery)request;
		try {
			// Apart from the query type and its region and service type arguments, this matches
			// fetchRecord step for step.
			SoapResponse soapResponse = HotelBookingService.getHotelPageWithParam(
					modelQuery.pageIndex, modelQuery.pageSize, 
					modelQuery.filter, modelQuery.regionId, modelQuery.serviceTypeId);
			if(soapResponse != null){
				HotelXmlHandler productHandler = new HotelXmlHandler();  
				ResponseParser.parse(productHandler, soapResponse.getContent());
				succeeded = true;
				result = productHandler.result;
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
		// Only codes 0 and 1 are handled, and any other code ends run with no call to the
		// listener.
		if(request.code == 0){
			fetchRecord(request);
		}
		else if(request.code == 1){
			fetchRecordList(request);
		}
	}
}
