/*
 * Queries the goods SOAP service for a page of goods by type, a filtered and sorted page, and a
 * single goods record by id. Each convenience method forwards to an overload that also takes an
 * optional HTTP header list, and every overload builds a fresh SOAP 1.1 envelope and transport
 * from the current serviceUrl and timeoutMillis. The first child of a non-fault response is handed
 * to the GoodsPage or GoodsDto constructor. Faults and exceptions go to errorListener and the
 * method returns null.
 */
package com.milevan.bgy.goods;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.GoodsPage;
import com.milevan.bgy.soap.model.GoodsDto;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 接口 - 商品
 */
public class GoodsService {

	public String namespace = "";
	/**
	 * 60000 ms, applied to the transport created in each call.
	 */
	public int timeoutMillis = 60 * 1000;
	/**
	 * Read at every call, so reassigning it affects only later requests.
	 */
	public String serviceUrl = AppConfig.goodsServiceUrl;
	/**
	 * Optional; when null, faults are dropped and exceptions are only printed.
	 */
	public GoodsErrorListener errorListener;

	// #region SOAP调用
	/**
	 * 按类型分页获取商品列表
	 */
	public GoodsPage getGoodsByType(String name,int pageIndex,int pageSize,String regionId,String goodsTypeGroupId) {
		// Null headers select the plain two-argument transport call.
		return getGoodsByType(name,pageIndex,pageSize,regionId,goodsTypeGroupId, null);
	}

	public GoodsPage getGoodsByType(String name,int pageIndex,int pageSize,String regionId,String goodsTypeGroupId,List<HeaderProperty> headers) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		String methodName = "GetGoodsByType";
		// For example urn:GoodsService/GetGoodsByType.
		String soapAction = "urn:" + "GoodsService" + '/' + methodName;

		SoapObject soapObject = new SoapObject("", methodName);
		// Each property name becomes a request element, so it has to match the service's parameter
		// name.
		soapObject.addProperty("name", name);
		soapObject.addProperty("pageIndex", pageIndex);
		soapObject.addProperty("pageSize", pageSize);
		soapObject.addProperty("regionId", regionId);
		soapObject.addProperty("goodsTypeGroupId", goodsTypeGroupId);
		
		envelope.setOutputSoapObject(soapObject);
		Object resultSoapObject;
		HttpTransportSE transport = new HttpTransportSE(serviceUrl, timeoutMillis);

		try {
			if (headers != null) {
				transport.call(soapAction, envelope, headers);
			} else {
				transport.call(soapAction, envelope);
			}
			// A SoapFault body is wrapped in an exception for the listener, and the method then
			// returns null.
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
					// Only the first child is read; a failed cast to SoapObject is caught below
					// and reported like a network error.
					SoapObject responseSoap = (SoapObject) response.getProperty(0);
					GoodsPage page = new GoodsPage(responseSoap);
					return page;
				}
			}
		} catch (Exception ex) {
			// The listener is told first, then the stack trace is printed and null is returned.
			if (errorListener != null) {
				errorListener.onError(ex);
			}
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * 按条件排序获取商品列表
	 */
	public GoodsPage getOrderedGoodsList(String id,String page,String search,
								 double min,double max,String orderBy,int number,
								 boolean Positive,String RegionId,String goodsTypeGroupId,boolean isPromotions) {
		return getOrderedGoodsList(id,page,search,min,max,orderBy,number,Positive,RegionId,goodsTypeGroupId,isPromotions,null);
	}

	public GoodsPage getOrderedGoodsList(String id,String page,String search,
			 double min,double max,String orderBy,int number,
			 boolean Positive,String RegionId,String goodsTypeGroupId,boolean isPromotions,List<HeaderProperty> headers) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		String methodName = "OrderByList";
		String soapAction = "urn:" + "GoodsService" + '/' + methodName;

		SoapObject soapObject = new SoapObject("", methodName);
		// Registers marshalling for double values on this envelope; without it the min and max
		// doubles below cannot be serialized.
		new MarshalFloat().register(envelope);
		soapObject.addProperty("id", id);
		// page goes out as a string, unlike pageIndex in getGoodsByType.
		soapObject.addProperty("page", page);
		soapObject.addProperty("search", search);
		soapObject.addProperty("min", min);
		soapObject.addProperty("max", max);
		soapObject.addProperty("orderBy", orderBy);
		// These names keep the service's mixed casing, such as Number, Positive and RegionId,
		// because element names are matched exactly.
		soapObject.addProperty("Number", number);
		soapObject.addProperty("Positive", Positive);
		soapObject.addProperty("RegionId", RegionId);
		soapObject.addProperty("goodsTypeGroupId", goodsTypeGroupId);
		soapObject.addProperty("isPromotions", isPromotions);
		envelope.setOutputSoapObject(soapObject);
		Object resultSoapObject;
		HttpTransportSE transport = new HttpTransportSE(serviceUrl, timeoutMillis);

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
				// A response with no children yields null, the same as a fault.
				if (response.getPropertyCount() > 0) {
					SoapObject resultSoap = (SoapObject) response.getProperty(0);
					GoodsPage goodsPage = new GoodsPage(resultSoap);

					return goodsPage;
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


	/**
	 * 根据ID获取相应的商品信息
	 */
	public GoodsDto getGoodsDtoById(String id ) {
		return getGoodsDtoById(id, null);
	}

	public GoodsDto getGoodsDtoById(String id, List<HeaderProperty> headers) {

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		String methodName = "GetGoodsDtoById";
		String soapAction = "urn:" + "GoodsService" + '/' + methodName;

		SoapObject soapObject = new SoapObject("", methodName);
		soapObject.addProperty("id", id);
		envelope.setOutputSoapObject(soapObject);
		Object resultSoapObject;
		HttpTransportSE transport = new HttpTransportSE(serviceUrl, timeoutMillis);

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
					// The first child is the goods record, mapped by the GoodsDto constructor.
					SoapObject responseSoap = (SoapObject) response.getProperty(0);
					GoodsDto dto = new GoodsDto(responseSoap);
					return dto;
				}
			}
		} catch (Exception ex) {
			if (errorListener != null) {
				errorListener.onError(ex);
			}
			ex.printStackTrace();
		}

		// Returned after a fault, an empty response or an exception, so callers must check for
		// null.
		return null;
	}




}
