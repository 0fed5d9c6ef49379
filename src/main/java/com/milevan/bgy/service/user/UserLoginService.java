/*
 * Logs a user in through the SOAP UserLogin operation at the user service URL and turns the first
 * child of the reply into a UserInfo. The three-argument overload forwards with no extra HTTP
 * headers. Faults and exceptions, including ones thrown while UserInfo parses the reply, go to the
 * optional errorListener. Those cases, and an empty reply, return null.
 */
package com.milevan.bgy.service.user;

import java.util.List;

import com.milevan.bgy.base.AppConfig;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UserLoginService {
	public String namespace = "";
	public String url = AppConfig.userServiceUrl;
	public int timeout = 60000;
	public UserErrorListener errorListener;

	public UserInfo login(String nameOrEmail, String password, boolean rememberMe) {
		return this.login(nameOrEmail, password, rememberMe, null);
	}

	public UserInfo login(String nameOrEmail, String password,
			boolean rememberMe, List<HeaderProperty> headerList) {
		try {
			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			soapEnvelope.implicitTypes = true;
			soapEnvelope.dotNet = true;

			SoapObject rpc = new SoapObject("", "UserLogin");
			rpc.addProperty("nameOrEmail", nameOrEmail);
			rpc.addProperty("password", password);
			// rememberMe is added as a Boolean value alongside the two string parameters.
			rpc.addProperty("rememberMe", rememberMe);
			soapEnvelope.setOutputSoapObject(rpc);
			HttpTransportSE transport = new HttpTransportSE(url, timeout);
			if (headerList != null) {
				// The SOAPAction becomes "urn:UserService/UserLogin".
				transport.call("urn:UserService" + "/UserLogin",
						soapEnvelope, headerList);
			} else {
				transport.call("urn:UserService" + "/UserLogin",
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
					// The first child is taken as the user node. A non-SoapObject value throws
					// ClassCastException, which the catch below reports.
					SoapObject property = (SoapObject) rspone.getProperty(0);
					UserInfo returnValue = new UserInfo(property);
					return returnValue;
				}
			}
		} catch (Exception ex) {
			if (errorListener != null) {
				errorListener.onError(ex);
			}
			ex.printStackTrace();
		}
		// Null covers every failure. The listener, if set, receives the cause, except when the
		// reply had no children.
		return null;
	}
}
