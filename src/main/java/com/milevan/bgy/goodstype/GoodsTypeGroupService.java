/*
 * Fetches the goods type groups for a region from a SOAP service and returns them as a
 * GoodsTypeGroupList. The single-argument call forwards with null headers, and the overload builds
 * a fresh SOAP 1.1 envelope and transport from the current serviceUrl and timeoutMillis. A fault
 * or exception is passed to the optional errorListener and yields null, as does a response with no
 * children.
 */
package com.milevan.bgy.goodstype;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.GoodsTypeGroupList;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GoodsTypeGroupService {

	public String namespace = "";
	/**
	 * One minute, applied to the transport built in each call.
	 */
	public int timeoutMillis = 60 * 1000;
	public String serviceUrl = AppConfig.goodsTypeServiceUrl;
	public GoodsTypeGroupErrorListener errorListener;

	// #region 调用WebService

	public GoodsTypeGroupList getGoodsTypeGroupsByRegionId(String regionId) {
		return getGoodsTypeGroupsByRegionId(regionId, null);
	}

	public GoodsTypeGroupList getGoodsTypeGroupsByRegionId(String regionId,
														   List<HeaderProperty> headers) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		String methodName = "GetGoodsTypeGroupsByRegionId";
		// For example urn:GoodsTypeGroupService/GetGoodsTypeGroupsByRegionId.
		String soapAction = "urn:" + "GoodsTypeGroupService" + '/'
				+ methodName;

		SoapObject soapObject = new SoapObject("", methodName);
		soapObject.addProperty("regionId", regionId);
		envelope.setOutputSoapObject(soapObject);
		Object resultSoapObject;
		HttpTransportSE transport = new HttpTransportSE(serviceUrl,
				timeoutMillis);

		try {
			if (headers != null) {
				transport.call(soapAction, envelope, headers);
			} else {
				transport.call(soapAction, envelope);
			}
			resultSoapObject = envelope.bodyIn;
			if (resultSoapObject instanceof SoapFault) {
				SoapFault fault = (SoapFault) resultSoapObject;
				Exception ex = new Exception(fault.faultstring);
				if (errorListener != null) {
					errorListener.onError(ex);
				}
			} else {
				SoapObject response = (SoapObject) resultSoapObject;
				if (response.getPropertyCount() > 0) {
					// The first child must be a SoapObject; otherwise the ClassCastException is
					// caught and reported below.
					SoapObject responseSoap = (SoapObject) response
							.getProperty(0);
					GoodsTypeGroupList list = new GoodsTypeGroupList(
							responseSoap);
					return list;
				}
			}
		} catch (Exception ex) {
			if (errorListener != null) {
				errorListener.onError(ex);
			}
			ex.printStackTrace();
		}

		return null;
	}

}
