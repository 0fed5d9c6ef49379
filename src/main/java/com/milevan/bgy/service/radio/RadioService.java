/*
 * Fetches a region's community radio list from the SOAP GetCommunityRadioByRegionId operation at
 * the region service URL. The one-argument overload forwards with no extra HTTP headers. The first
 * child of the response body goes to CommunityRadioList, which builds NewsArticle items from it.
 * Faults and exceptions go to the optional errorListener. Those cases, like an empty response,
 * return null.
 */
package com.milevan.bgy.service.radio;

import java.util.List;

import com.milevan.bgy.base.AppConfig;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RadioService {
	public String namespace = "";
	public String url = AppConfig.regionServiceUrl;
	public int timeout = 60000;
	public RadioErrorListener errorListener;

	public CommunityRadioList getCommunityRadioByRegionId(String regionId) {
		return this.getCommunityRadioByRegionId(regionId, null);
	}

	public CommunityRadioList getCommunityRadioByRegionId(String regionId,
			List<HeaderProperty> headerList) {
		try {
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			soapEnvelope.implicitTypes = true;
			soapEnvelope.dotNet = true;

			SoapObject rpc = new SoapObject("",
					"GetCommunityRadioByRegionId");
			rpc.addProperty("regionId", regionId);
			soapEnvelope.setOutputSoapObject(rpc);
			HttpTransportSE transport = new HttpTransportSE(url, timeout);
			if (headerList != null) {
				// The SOAPAction becomes "urn:RegionService/GetCommunityRadioByRegionId".
				transport.call("urn:RegionService" + "/GetCommunityRadioByRegionId",
						soapEnvelope, headerList);
			} else {
				transport.call("urn:RegionService" + "/GetCommunityRadioByRegionId",
						soapEnvelope);
			}
			Object result = soapEnvelope.bodyIn;
			if (result instanceof SoapFault) {
				SoapFault fault = (SoapFault) result;
				Exception ex = new Exception(fault.faultstring);
				if (errorListener != null) {
					errorListener.onError(ex);
				}
			} else {
				SoapObject rspone = (SoapObject) result;
				if (rspone.getPropertyCount() > 0) {
					// If the first child is not a SoapObject, the cast throws ClassCastException.
					// The catch below reports it and the method returns null.
					SoapObject property = (SoapObject) rspone.getProperty(0);
					CommunityRadioList returnValue = new CommunityRadioList(property);
					return returnValue;
				}
			}
		} catch (Exception ex) {
			if (errorListener != null) {
				errorListener.onError(ex);
			}
			ex.printStackTrace();
		}
		// Null means a fault, an exception or no result node. An empty list means the result node
		// had no article children.
		return null;
	}
}
