/*
 * Wraps two SOAP operations of the business service, GetByType and GetType, each sent
 * synchronously to url with the same SOAP 1.1 .NET-style envelope and a single id parameter. The
 * first child of the response body becomes a BusinessServiceList or a BusinessTypeList. Both
 * methods return null on a fault or an empty body. getByType reports every caught exception to
 * errorListener, while getType only prints transport and parse errors.
 */
package com.milevan.bgy.i.business;

import com.milevan.bgy.base.AppConfig;

import java.io.IOException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class BusinessService {

	// 配置文件
	public String namespace = "";
	public String url = AppConfig.businessServiceUrl;
	/**
	 * Milliseconds per HTTP call, so 60000 waits up to one minute.
	 */
	public int timeout = 60000;

	public BusinessErrorListener errorListener;

	// ---使用自动生成的同步方法---

	// GetByType
	public BusinessServiceList getByType(String id) {
		// Null headers select the plain transport call without extra HTTP headers.
		return getByType(id, null);
	}

	public BusinessServiceList getByType(String id, List<HeaderProperty> headers) {
		final String SOAP_ACTION = "urn:BusinessServiceService/GetByType";
		final String METHOD_NAME = "GetByType";

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// 添加参数
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("id", id);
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
				// An empty body falls through to the null return without telling errorListener,
				// unlike a fault.
				if (result.getPropertyCount() > 0) {
					SoapObject rsp = (SoapObject) result.getProperty(0);
					BusinessServiceList resultVariable = new BusinessServiceList(
							rsp);
					return resultVariable;
				}
			}

		} catch (Exception e) {
			if (errorListener != null)
				errorListener.onError(e);
			e.printStackTrace();
		}
		return null;
	}

	// GetType
	public BusinessTypeList getType(String id) {
		final String SOAP_ACTION = "urn:BusinessServiceService/GetType";
		final String METHOD_NAME = "GetType";

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// 添加参数
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("id", id);

		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(url, timeout);
		// Only HttpResponseException, IOException and XmlPullParserException are caught below;
		// they are printed, not passed to errorListener, and runtime errors such as a failed cast
		// reach the caller.
		try {
			// There is no header variant, so this request always goes out without extra HTTP
			// headers.
			transport.call(SOAP_ACTION, envelope);
			// 获取返回的数据
			Object object = envelope.bodyIn;

			// 判断是否有异常
			if (object instanceof SoapFault) {
				// A server fault is still reported to errorListener here, unlike the transport
				// errors caught below.
				SoapFault fault = (SoapFault) object;
				Exception ex = new Exception(fault.faultstring);
				if (errorListener != null)
					errorListener.onError(ex);
			} else {
				SoapObject result = (SoapObject) object;
				if (result.getPropertyCount() > 0) {
					SoapObject rsp = (SoapObject) result.getProperty(0);
					BusinessTypeList resultVariable = new BusinessTypeList(rsp);
					return resultVariable;
				}
			}
		} catch (HttpResponseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}
}
