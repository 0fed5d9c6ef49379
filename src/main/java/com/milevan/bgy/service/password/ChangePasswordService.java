/*
 * Calls a remote SOAP 1.1 ChangePassword operation at the owner service URL and reduces the reply
 * to a boolean. The three-argument overload forwards to the four-argument one with no extra HTTP
 * headers. A SOAP fault, or any exception raised during the call, is passed to the optional
 * errorListener. In those cases, and when the reply is empty or not a boolean, the result is
 * false. Callers set url, timeout and errorListener on the public fields before calling.
 */
package com.milevan.bgy.service.password;

import java.util.List;

import com.milevan.bgy.base.AppConfig;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ChangePasswordService {
	public String namespace = "";
	public String url = AppConfig.ownerServiceUrl;
	/**
	 * Milliseconds passed to HttpTransportSE, so 60000 is a 60-second limit.
	 */
	public int timeout = 60000;
	public PasswordErrorListener errorListener;

	public boolean changePassword(String userName, String currentPassword,
			String newPassword) {
		return this.changePassword(userName, currentPassword, newPassword,
				null);
	}

	public boolean changePassword(String userName, String currentPassword,
			String newPassword, List<HeaderProperty> headerList) {
		try {
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			soapEnvelope.implicitTypes = true;
			// dotNet makes ksoap2 write the parameters in the .NET service style, and
			// implicitTypes omits type attributes on them.
			soapEnvelope.dotNet = true;

			SoapObject rpc = new SoapObject("", "ChangePassword");
			rpc.addProperty("userName", userName);
			rpc.addProperty("currentPassword", currentPassword);
			rpc.addProperty("newPassword", newPassword);
			soapEnvelope.setOutputSoapObject(rpc);
			HttpTransportSE transport = new HttpTransportSE(url, timeout);
			if (headerList != null) {
				// The SOAPAction header becomes "urn:OwnerService/ChangePassword".
				transport.call(
						"urn:OwnerService" + "/ChangePassword", soapEnvelope,
						headerList);
			} else {
				transport.call("urn:OwnerService" + "/ChangePassword",
						soapEnvelope);
			}
			// After the call, bodyIn holds either the parsed response body or a SoapFault.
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
					Object property = rspone.getProperty(0);
					if (property != null
							&& property.getClass().equals(SoapPrimitive.class)) {
						// Boolean.parseBoolean ignores case, so "true" and "True" both give true
						// and any other text gives false.
						boolean returnValue = Boolean
								.parseBoolean(((SoapPrimitive) property)
										.toString());
						return returnValue;
					} else if (property != null
							&& property instanceof Boolean) {
						return (Boolean) property;
					}
				}
			}
		} catch (Exception ex) {
			if (errorListener != null) {
				errorListener.onError(ex);
			}
			ex.printStackTrace();
		}
		// A false result here does not separate a rejected change from a failed call. Only faults
		// and exceptions reach the listener; an empty reply does not.
		return false;
	}

}
