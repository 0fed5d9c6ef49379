/*
 * Calls the GetAllAdvertisementExceptFloor SOAP operation synchronously over HTTP and turns the
 * reply into an AdvertisementList. The request is a SOAP 1.1 .NET-style envelope with four named
 * parameters, sent to url within timeout. The first child of the response body goes to the list
 * constructor. Faults and exceptions go to errorListener when one is set, and the method then
 * returns null, so callers must check for null.
 */
package com.milevan.bgy.i.advertisement;

import com.milevan.bgy.base.AppConfig;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AdvertisementService {

	// 配置文件
	public String namespace = "";
	public String url = AppConfig.advertisementServiceUrl;
	/**
	 * Milliseconds per HTTP call, so 60000 waits up to one minute.
	 */
	public int timeout = 60000;

	public AdvertisementErrorListener errorListener;

	// ---使用自动生成的同步方法---

	// GetAllAdvertisementExceptFloor
	public AdvertisementList getAdvertisementsExceptFloor(String regionId,
			String goodsTypeGroupId, String nameOrCode, int takeNum) {
		return getAdvertisementsExceptFloor(regionId, goodsTypeGroupId,
				nameOrCode, takeNum, null);
	}

	public AdvertisementList getAdvertisementsExceptFloor(String regionId,
			String goodsTypeGroupId, String nameOrCode, int takeNum,
			List<HeaderProperty> headers) {
		final String SOAP_ACTION = "urn:AdvertisementService/GetAllAdvertisementExceptFloor";
		final String METHOD_NAME = "GetAllAdvertisementExceptFloor";

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// 添加参数
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("regionId", regionId);
		request.addProperty("goodsTypeGroupId", goodsTypeGroupId);
		request.addProperty("nameOrCode", nameOrCode);
		request.addProperty("takeNum", takeNum);
		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(url, timeout);
		try {
			if (headers != null) {
				transport.call(SOAP_ACTION, envelope, headers);
			} else {
				transport.call(SOAP_ACTION, envelope);
			}
			// 获取返回的数据
			Object object = envelope.bodyIn;

			// 判断是否有异常
			if (object instanceof SoapFault) {
				SoapFault fault = (SoapFault) object;
				Exception ex = new Exception(fault.faultstring);
				if (errorListener != null)
					errorListener.onError(ex);
			} else {
				SoapObject result = (SoapObject) object;
				// An empty body also ends in the null return, without notifying errorListener.
				if (result.getPropertyCount() > 0) {

					SoapObject rsp = (SoapObject) result.getProperty(0);
					AdvertisementList resultVariable = new AdvertisementList(
							rsp);
					return resultVariable;
				}
			}

		} catch (Exception e) {
			// Network, parse and cast failures all land here, including a body that is neither a
			// fault nor a SoapObject.
			if (errorListener != null)
				errorListener.onError(e);
			e.printStackTrace();
		}
		return null;
	}

}
