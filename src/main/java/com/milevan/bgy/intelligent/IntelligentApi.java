/*
 * Calls five operations of the intelligent SOAP service: read an owner's smart-home status, page
 * through the owner's log, arm or disarm all security areas with a password, and read a region's
 * service contact info. Every method builds a SOAP 1.1 request from named parameters and sends it
 * through a new HttpTransportSE to endpointUrl with timeoutMillis. It then maps the first child of
 * the response body into a model object. When errorHandler is set, a SOAP fault or a thrown
 * exception is passed to it, and the method returns null; it also returns null when the body has
 * no children.
 */
package com.milevan.bgy.intelligent;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.ServiceContactInfo;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class IntelligentApi {
	public String namespace = "";
	/**
	 * Read each time a transport is built, so changing it affects only later calls; it starts from
	 * the AppConfig value.
	 */
	public String endpointUrl = AppConfig.intelligentServiceUrl;
	/**
	 * Timeout for each call, in milliseconds: 60000 is 60 seconds.
	 */
	public int timeoutMillis = 60000;

	/**
	 * Optional failure callback; when it is null, a SOAP fault leaves only a null return, while
	 * exceptions are still printed.
	 */
	public ExceptionHandler errorHandler;

	//获取当前智能化状态
	public HouseInfo getOwnerIntelligentStatus(String ownerId){
		// Delegates with no extra HTTP headers.
		return getOwnerIntelligentStatus(ownerId, (List<HeaderProperty>)null);
	}
	/**
	 * Returns the owner's house status parsed by HouseInfo, or null on a fault, an error or an
	 * empty response.
	 */
	public HouseInfo getOwnerIntelligentStatus(String ownerId, List<HeaderProperty> headers){
		//intelligentService/GetOwnerIntelligentStatusForApp
		final String SOAP_ACTION = "urn:IntelligentService/GetOwnerIntelligentStatusForApp";
		final String METHOD_NAME = "GetOwnerIntelligentStatusForApp";
		// Both flags are set before the request is serialized: implicitTypes leaves out xsi:type
		// attributes, and dotNet switches ksoap2 to its .NET-compatible encoding.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The operation element has an empty namespace, and property names must match the
		// service's parameter names exactly.
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("ownerId", ownerId);	//业主id号
		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(endpointUrl, timeoutMillis);
		try
		{

			// The overload that takes a header list is used only when headers were given; a null
			// list falls back to the plain call.
			if(headers != null)
				transport.call(SOAP_ACTION, envelope, headers);
			else
				transport.call(SOAP_ACTION, envelope);

			// After the call, bodyIn holds either the parsed SoapObject or a SoapFault.
			Object o = envelope.bodyIn;
			if(o instanceof SoapFault) {
				SoapFault soapFault = (SoapFault)o;
				// The fault text becomes the message of the exception passed to the handler;
				// nothing is thrown, and null is returned below.
				Exception ex = new Exception(soapFault.faultstring);
				if(errorHandler != null)
					errorHandler.onFailure(ex);
			}
			else
			{
				SoapObject soapObject = (SoapObject)o;
				// The payload is the first child, the operation's result element; a body with no
				// children falls through to return null.
				if(soapObject.getPropertyCount() > 0)
				{
					SoapObject soap = (SoapObject)soapObject.getProperty(0);
					HouseInfo result = new HouseInfo(soap);

					return result;
				}
			}
		}
		catch (Exception e)
		{
			// Network, parsing and cast failures all land here; each is reported and then turned
			// into a null return.
			if(errorHandler != null)
				errorHandler.onFailure(e);
			e.printStackTrace();
		}

		return null;
	}

	//获取智能化记录
	public IntelligentLogPage getOwnerIntelligentLog(String ownerId, int pageIndex, int pageSize){
		// Delegates with no extra headers.
		return getOwnerIntelligentLog(ownerId, pageIndex, pageSize, null);
	}
	/**
	 * pageIndex and pageSize are sent unchanged as integers; the returned page carries the
	 * service's Count, Total and log entries.
	 */
	public IntelligentLogPage getOwnerIntelligentLog(String ownerId, int pageIndex, int pageSize, List<HeaderProperty> headers){
		//intelligentService/GetOwnerIntelligentLog
		final String SOAP_ACTION = "urn:IntelligentService/GetOwnerIntelligentLog";
		final String METHOD_NAME = "GetOwnerIntelligentLog";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("ownerId", ownerId);	//业主id号
		request.addProperty("pageIndex", pageIndex);	//页码
		request.addProperty("pageSize", pageSize);	//每页记录条数
		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(endpointUrl, timeoutMillis);
		try
		{

			if(headers != null)
				transport.call(SOAP_ACTION, envelope, headers);
			else
				transport.call(SOAP_ACTION, envelope);

			Object o = envelope.bodyIn;
			if(o instanceof SoapFault) {
				SoapFault soapFault = (SoapFault)o;
				Exception ex = new Exception(soapFault.faultstring);
				if(errorHandler != null)
					errorHandler.onFailure(ex);
			}
			else
			{
				SoapObject soapObject = (SoapObject)o;
				if(soapObject.getPropertyCount() > 0)
				{
					SoapObject soap = (SoapObject)soapObject.getProperty(0);
					// IntelligentLogPage reads Count, Total and Data from the result element.
					IntelligentLogPage result = new IntelligentLogPage(soap);

					return result;
				}
			}
		}
		catch (Exception e)
		{
			if(errorHandler != null)
				errorHandler.onFailure(e);
			e.printStackTrace();
		}

		return null;
	}

	//设置全布防
	public SecurityResult enableAllSecurityArea(String ownerId, String securityPassword){
		// Delegates with no extra headers.
		return enableAllSecurityArea(ownerId, securityPassword, null);
	}
	/**
	 * Arms all security areas; the password is sent as the SecurityPWD parameter, and the outcome
	 * is read from Result and Msg.
	 */
	public SecurityResult enableAllSecurityArea(String ownerId, String securityPassword, List<HeaderProperty> headers){
		//intelligentService/EnableAllSecurityArea
		final String SOAP_ACTION = "urn:IntelligentService/EnableAllSecurityArea";
		final String METHOD_NAME = "EnableAllSecurityArea";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("ownerId", ownerId);	//业主id号
		request.addProperty("SecurityPWD", securityPassword);	//密码
		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(endpointUrl, timeoutMillis);
		try
		{

			if(headers != null)
				transport.call(SOAP_ACTION, envelope, headers);
			else
				transport.call(SOAP_ACTION, envelope);

			Object o = envelope.bodyIn;
			if(o instanceof SoapFault) {
				SoapFault soapFault = (SoapFault)o;
				Exception ex = new Exception(soapFault.faultstring);
				if(errorHandler != null)
					errorHandler.onFailure(ex);
			}
			else
			{
				SoapObject soapObject = (SoapObject)o;
				if(soapObject.getPropertyCount() > 0)
				{
					SoapObject soap = (SoapObject)soapObject.getProperty(0);
					SecurityResult result = new SecurityResult(soap);

					return result;
				}
			}
		}
		catch (Exception e)
		{
			if(errorHandler != null)
				errorHandler.onFailure(e);
			e.printStackTrace();
		}

		return null;
	}

	//设置全撤防
	public SecurityResult disableAllSecurityArea(String ownerId, String securityPassword){
		// Delegates with no extra headers.
		return disableAllSecurityArea(ownerId, securityPassword, null);
	}
	/**
	 * Builds the same request as enableAllSecurityArea and differs only in the SOAP action and
	 * operation name, so both return a SecurityResult.
	 */
	public SecurityResult disableAllSecurityArea(String ownerId, String securityPassword, List<HeaderProperty> headers){
		//intelligentService/DisableAllSecurityArea
		final String SOAP_ACTION = "urn:IntelligentService/DisableAllSecurityArea";
		final String METHOD_NAME = "DisableAllSecurityArea";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("ownerId", ownerId);	//业主id号
		request.addProperty("SecurityPWD", securityPassword);	//密码
		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(endpointUrl, timeoutMillis);
		try
		{

			if(headers != null)
				transport.call(SOAP_ACTION, envelope, headers);
			else
				transport.call(SOAP_ACTION, envelope);

			Object o = envelope.bodyIn;
			if(o instanceof SoapFault) {
				SoapFault soapFault = (SoapFault)o;
				Exception ex = new Exception(soapFault.faultstring);
				if(errorHandler != null)
					errorHandler.onFailure(ex);
			}
			else
			{
				SoapObject soapObject = (SoapObject)o;
				if(soapObject.getPropertyCount() > 0)
				{
					SoapObject soap = (SoapObject)soapObject.getProperty(0);
					SecurityResult result = new SecurityResult(soap);

					return result;
				}
			}
		}
		catch (Exception e)
		{
			if(errorHandler != null)
				errorHandler.onFailure(e);
			e.printStackTrace();
		}

		return null;
	}

	//获取智能化或安防系统信息
	public ServiceContactInfo getIntelligentInfo(String regionId){
		return getIntelligentInfo(regionId, (List<HeaderProperty>)null);
	}
	/**
	 * Looks up by regionId rather than ownerId and maps the result to ServiceContactInfo.
	 */
	public ServiceContactInfo getIntelligentInfo(String regionId, List<HeaderProperty> headers){
		//intelligentService/GetIntelligentInfo
		final String SOAP_ACTION = "urn:IntelligentService/GetIntelligentInfo";
		final String METHOD_NAME = "GetIntelligentInfo";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("regionId", regionId);	//regionId
		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(endpointUrl, timeoutMillis);
		try
		{

			if(headers != null)
				transport.call(SOAP_ACTION, envelope, headers);
			else
				transport.call(SOAP_ACTION, envelope);

			Object o = envelope.bodyIn;
			if(o instanceof SoapFault) {
				SoapFault soapFault = (SoapFault)o;
				Exception ex = new Exception(soapFault.faultstring);
				if(errorHandler != null)
					errorHandler.onFailure(ex);
			}
			else
			{
				SoapObject soapObject = (SoapObject)o;
				if(soapObject.getPropertyCount() > 0)
				{
					SoapObject soap = (SoapObject)soapObject.getProperty(0);
					ServiceContactInfo result = new ServiceContactInfo(soap);

					return result;
				}
			}
		}
		catch (Exception e)
		{
			if(errorHandler != null)
				errorHandler.onFailure(e);
			e.printStackTrace();
		}

		return null;
	}
}
