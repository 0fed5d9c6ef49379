/*
 * Loads paged owner-service lists and two key/value type lists from StewardService, picking one of
 * five calls by the code of the BaseResponse in tag. Paged calls parse with OwnerServiceXmlHandler
 * into ownerServiceList. The two type lookups parse with KeyValueListHandler into entries and do
 * not read the request object. Two of the paged calls also pass the region id from
 * AppHolder.getLoginInfo(), which they dereference directly.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.PagedFilterQuery;
import com.milevan.bgy.model.ServiceOrderQuery;
import com.milevan.bgy.model.ServiceTypeQuery;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.service.StewardService;
import com.milevan.bgy.xml.KeyValueListHandler;
import com.milevan.bgy.xml.OwnerServiceXmlHandler;
import com.milevan.bgy.xml.ResponseParser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

/**
 * Loads steward and housekeeping data by request code. Every handled branch ends with exactly one
 * onTaskCompleted call, after succeeded, progress and result are set.
 */
public class OrderListTask extends Task {

	public OrderListTask(TaskListener listener){
		super(listener);
	}
	
	private void fetchOrder(BaseResponse request){
		// The cast is outside the try, so a tag that is not a PagedFilterQuery throws out of run
		// and the listener is never notified.
		PagedFilterQuery modelQuery = (PagedFilterQuery)request;		
		try {
			SoapResponse soapResponse = StewardService.getOwnerServicePage(
					modelQuery.pageIndex, modelQuery.pageSize, modelQuery.filter);
			if(soapResponse != null){
				OwnerServiceXmlHandler serviceHandler = new OwnerServiceXmlHandler();
				ResponseParser.parse(serviceHandler, soapResponse.getContent());
				// Set only after parsing returns, so a parse exception never leaves succeeded
				// true.
				succeeded = true;
				result = serviceHandler.ownerServiceList;
			} else {			
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			// ClientProtocolException is a subclass of IOException and is caught first. Every
			// handler clears succeeded and sets progress -1 while leaving result as it was.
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
	
	private void fetchOrderById(BaseResponse request){
		ServiceOrderQuery modelQuery = (ServiceOrderQuery)request;
		try {
			// The region id comes from the stored login info rather than the query. It is read
			// inside the try, so a failure there is reported as progress -1.
			SoapResponse soapResponse = StewardService.getStewardPageByType(
					modelQuery.pageIndex, modelQuery.pageSize, 
					modelQuery.filter, modelQuery.remark,
					AppHolder.getLoginInfo().regionId);
			if(soapResponse != null){
				OwnerServiceXmlHandler serviceListHandler = new OwnerServiceXmlHandler();
				ResponseParser.parse(serviceListHandler, soapResponse.getContent());
				succeeded = true;
				result = serviceListHandler.ownerServiceList;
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
	
	private void fetchOrderRecords(BaseResponse request){
		try {
			// Takes no arguments from the request, and the result is the handler's entries list.
			SoapResponse soapResponse = StewardService.getStewardType();
			if(soapResponse != null){
				KeyValueListHandler serviceHandler = new KeyValueListHandler();
				ResponseParser.parse(serviceHandler, soapResponse.getContent());
				succeeded = true;
				result = serviceHandler.entries;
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
	
	private void fetchOrderStatus(BaseResponse request){
		try {
			// Same shape as fetchOrderRecords, but the data comes from getHousekeepType.
			SoapResponse soapResponse = StewardService.getHousekeepType();
			if(soapResponse != null){
				KeyValueListHandler serviceHandler = new KeyValueListHandler();
				ResponseParser.parse(serviceHandler, soapResponse.getContent());
				succeeded = true;
				result = serviceHandler.entries;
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
	
	private void fetchOrderByCode(BaseResponse request){
		ServiceTypeQuery modelQuery = (ServiceTypeQuery)request;
		try {						
			// Like fetchOrderById, this pairs the query's paging and filter with serviceTypeId and
			// the logged-in region id.
			SoapResponse soapResponse = StewardService.getHousekeepingPageByType(
					modelQuery.pageIndex, modelQuery.pageSize,
					modelQuery.filter, modelQuery.serviceTypeId,
					AppHolder.getLoginInfo().regionId);
			if(soapResponse != null){
				OwnerServiceXmlHandler serviceHandler = new OwnerServiceXmlHandler();
				ResponseParser.parse(serviceHandler, soapResponse.getContent());
				succeeded = true;
				result = serviceHandler.ownerServiceList;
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
		// Codes are tested in the order 0, 2, 1, 3, 4, which has no effect since each branch
		// checks one value. Code 1 maps to fetchOrderRecords and code 2 to fetchOrderById. Any
		// other code reaches no method and no onTaskCompleted call.
		if(request.code == 0){
			fetchOrder(request);
		}
		else if(request.code == 2){
			fetchOrderById(request);
		}
		else if(request.code == 1){
			fetchOrderRecords(request);
		}
		else if(request.code == 3){
			fetchOrderStatus(request);
		}
		else if(request.code == 4){
			fetchOrderByCode(request);
		}
	}

}
