/*
 * Looks up one housekeeper over SOAP 1.1 by calling the GetHouseKeeperDtoById operation at
 * endpointUrl, and wraps the first element of the reply body in a UserAccount. Faults and
 * exceptions from the call are not thrown to the caller. They go to the optional listener and the
 * method returns null, so callers must null-check the result and set listener before querying if
 * they need the reason.
 */
package com.milevan.bgy.housekeeper;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.UserAccount;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class HouseKeeperQuery {
	public String namespace = "";
	public String endpointUrl = AppConfig.houseKeeperServiceUrl;
	public int timeoutMillis = 60000;//默认60秒
	
	/**
	 * Optional; when it is null, a fault yields only a null return and an exception yields only a
	 * stack trace.
	 */
	public ErrorListener listener;
	
	/**
	 * 通过ID查询管家
	 * @param id 管家ID
	 */
	public UserAccount queryById(String id){
		return queryById(id, null);
	}
	
	/**
	 * 通过ID查询管家
	 * @param id 管家ID
	 * @param headers 请求头
	 */
	public UserAccount queryById(String id, List<HeaderProperty> headers){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("", "GetHouseKeeperDtoById");
		request.addProperty("id", id);
		
		envelope.setOutputSoapObject(request);
		HttpTransportSE transport = new HttpTransportSE(endpointUrl, timeoutMillis);
		try{
			if(headers != null){
				transport.call("urn:HouseKeeperService/GetHouseKeeperDtoById", envelope, headers);
			}else{
				transport.call("urn:HouseKeeperService/GetHouseKeeperDtoById", envelope);
			}
			
			Object result = envelope.bodyIn;
			if(result instanceof SoapFault){
				SoapFault fault = (SoapFault) result;
				Exception ex = new Exception(fault.faultstring);
				if(listener != null) listener.onError(ex);
			}else{
				SoapObject soapBody = (SoapObject) result;
				// An empty reply body also returns null, without notifying the listener.
				if(soapBody.getPropertyCount() > 0){
					SoapObject object = (SoapObject) soapBody.getProperty(0);
					return new UserAccount(object);
				}
			}
		}catch(Exception e){
			if(listener != null) listener.onError(e);
			e.printStackTrace();
		}
		
		return null;
	}
	
	
}
