/*
 * Client for the collect SOAP service: it fetches a user's collects as a CollectDtoList, counts
 * collects for an owner and goods pair, and deletes collects either synchronously or through
 * DeleteCollectTask. Every call builds a SOAP 1.1 .NET-style envelope, posts it to url within
 * timeout and reads envelope.bodyIn; a SoapFault or thrown exception is passed to listener when
 * one is set. Failures also show in the return value: null from getAllCollectsForApp and -1 from
 * the count methods. The async delete needs the listener, which receives onLoading, onFinish and
 * any error from the task.
 */
package com.milevan.bgy.i.collect;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.CollectDtoList;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CollectService {

	// 配置文件
	public String namespace = "";
	public String url = AppConfig.collectServiceUrl;
	public int timeout = 60000;

	/**
	 * Shared by the synchronous methods for errors and by DeleteCollectTask for loading and finish
	 * callbacks; it may be null except for the two-argument async delete.
	 */
	public CollectEvents listener;

	public CollectService() {

	}

	public CollectService(CollectEvents listener) {
		this.listener = listener;
	}

	// ---使用自动生成的同步方法---

	// GetAllCollectsForApp
	public CollectDtoList getAllCollectsForApp(String idOwner) {
		// Null headers make the two-argument method use the plain transport call.
		return getAllCollectsForApp(idOwner, (List) null);
	}

	public CollectDtoList getAllCollectsForApp(String idOwner,
			List<HeaderProperty> headers) {
		final String SOAP_ACTION = "urn:CollectService/GetAllCollectsForApp";
		final String METHOD_NAME = "GetAllCollectsForApp";

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// 添加参数
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("idOwner", idOwner);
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
				if (listener != null)
					listener.onError(ex);
			} else {
				SoapObject result = (SoapObject) object;
				// An empty body returns null without calling the listener, while a fault does call
				// it.
				if (result.getPropertyCount() > 0) {

					SoapObject rsp = (SoapObject) result.getProperty(0);
					CollectDtoList resultVariable = new CollectDtoList(rsp);
					return resultVariable;
				}
			}
		} catch (Exception e) {
			if (listener != null)
				listener.onError(e);
			e.printStackTrace();
		}
		return null;
	}

	// DeleteCollects
	public void deleteCollectsAsync(String idOwner, String idGoods)
			throws Exception {
		// Only this overload checks for a listener; the three-argument one starts the task even
		// when listener is null.
		if (listener == null)
			throw new Exception("Async Methods Requires IWsdl2CodeEvents");
		deleteCollectsAsync(idOwner, idGoods, null);
	}

	public void deleteCollectsAsync(final String idOwner, final String idGoods,
			final List<HeaderProperty> headers) {
		// A new task is made per call, and AsyncTask requires execute to be called from the main
		// thread, so this method must be too.
		new DeleteCollectTask(this, idOwner, idGoods, headers).execute();
	}

	/**
	 * A fault body sent by the server and thrown exceptions are reported to the listener when it
	 * is set. During an async delete this runs on the worker
	 * thread, so onError does too.
	 */
	public void deleteCollects(final String idOwner, final String idGoods,
			final List<HeaderProperty> headers) {
		final String SOAP_ACTION = "urn:CollectService/DeleteCollects";
		final String METHOD_NAME = "DeleteCollects";

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// 添加参数
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("idOwner", idOwner);
		request.addProperty("idGoods", idGoods);

		envelope.setOutputSoapObject(request);

		HttpTransportSE transport = new HttpTransportSE(url, timeout);
		try {
			if (headers != null) {
				transport.call(SOAP_ACTION, envelope, headers);
			} else {
				transport.call(SOAP_ACTION, envelope);
			}
			// 判断是否有异常
			Object object = envelope.bodyIn;
			// A successful reply carries no payload that is read; only a fault is acted on.
			if (object instanceof SoapFault) {
				SoapFault fault = (SoapFault) object;
				Exception ex = new Exception(fault.faultstring);
				if (listener != null)
					listener.onError(ex);
			}
		} catch (Exception e) {
			if (listener != null)
				listener.onError(e);
			e.printStackTrace();
		}
	}

	// GetCollects
	public int getCollectCount(String idOwner, String idGoods) {
		// Passes null headers, so the plain call without extra HTTP headers is used.
		return getCollectCountWithHeaders(idOwner, idGoods, null);
	}

	public int getCollectCountWithHeaders(String idOwner, String idGoods,
			List<HeaderProperty> headers) {
		final String SOAP_ACTION = "urn:CollectService/GetCollects";
		final String METHOD_NAME = "GetCollects";

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// 添加参数
		SoapObject request = new SoapObject("", METHOD_NAME);
		request.addProperty("idOwner", idOwner);
		request.addProperty("idGoods", idGoods);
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
				if (listener != null)
					listener.onError(ex);
			} else {
				SoapObject result = (SoapObject) object;
				if (result.getPropertyCount() > 0) {
					Object root = result.getProperty(0);
					// The class must match exactly: a SoapPrimitive holding text "3" is parsed to
					// 3, while non-numeric text throws NumberFormatException, which is caught
					// below and gives -1.
					if (root != null && root.getClass().equals(SoapPrimitive.class)) {
						SoapPrimitive j = (SoapPrimitive) root;
						String resultVariable = j.toString();
						int v = Integer.parseInt(resultVariable);
						return v;
					} else if (root instanceof Number) {
						// The cast to Integer means a Number of another type throws
						// ClassCastException, which also ends in the catch and -1.
						Integer v = (Integer) root;
						return v;
					}
				}
			}
		} catch (Exception e) {
			if (listener != null)
				listener.onError(e);
			e.printStackTrace();
		}
		// -1 marks a fault, an empty body, an unrecognised root or an exception, keeping these
		// apart from a real count of 0.
		return -1;
	}
}
