/*
 * Calls the feedback SOAP service to page through a user's feedback and to submit new feedback.
 * Each convenience method forwards to an overload that also takes an optional HTTP header list.
 * Every overload builds a fresh SOAP 1.1 envelope and transport from the current serviceUrl and
 * timeoutMillis, so changing those fields affects only later calls. SOAP faults and exceptions
 * never propagate: they go to the optional errorListener and the call returns a fallback value.
 */
package com.milevan.bgy.feedback;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.PagedResult;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 *FeedBackService 
 */
public class FeedBackService  {
    public String namespace = "";
    /**
     * Handed to the transport built in each call; 60 * 1000 is 60000 ms, one minute.
     */
    public int timeoutMillis = 60 * 1000;
    /**
     * Read at every call, so reassigning it redirects only subsequent requests.
     */
    public String serviceUrl = AppConfig.feedbackServiceUrl;
	/**
	 * Optional; when null, faults are dropped and exceptions are only printed.
	 */
	public FeedBackErrorListener errorListener;


	//#region 获取物业反馈信息 - PagedResult GetAllFeedBackByUserId
	/**
	 * 物业信息
	 * @param pageIndex 第几页
	 * @param pageSize 每页几个
	 */
    public PagedResult getFeedBacksByUserId(int pageIndex, int pageSize, String userId) {
       // Null headers make the overload use the plain two-argument transport call.
       return getFeedBacksByUserId(pageIndex, pageSize, userId, null);
    }
    public PagedResult getFeedBacksByUserId(int pageIndex, int pageSize, String userId, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes leaves out xsi:type attributes and dotNet formats the request the way .NET
        // services expect.
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        String methodName = "GetAllFeedBackByUserId";
        // For example this yields urn:FeedBackService/GetAllFeedBackByUserId as the SOAP action.
        String soapAction = "urn:" + "FeedBackService" + '/' + methodName;

        SoapObject soapObject = new SoapObject("", methodName);
        soapObject.addProperty("pageIndex", pageIndex);
        soapObject.addProperty("pageSize", pageSize);
        soapObject.addProperty("userId", userId);
        envelope.setOutputSoapObject(soapObject);
        Object resultSoapObject;
        // Built per call so it picks up the current serviceUrl and timeoutMillis.
        HttpTransportSE transport = new HttpTransportSE(serviceUrl, timeoutMillis);

        try {
            if (headers != null) {
                transport.call(soapAction, envelope, headers);
            } else {
                transport.call(soapAction, envelope);
            }

            // A SoapFault body has its fault string wrapped in an exception for the listener,
            // after which the method falls through to return null.
            resultSoapObject = envelope.bodyIn;
            if (resultSoapObject instanceof SoapFault) {
                SoapFault fault = (SoapFault) resultSoapObject;
                Exception ex = new Exception(fault.faultstring);
                if (errorListener != null) {
                    errorListener.onError(ex);
                }
            } else {
                // Any non-fault body is cast to SoapObject; another type throws
                // ClassCastException, which the catch reports like a transport failure.
                SoapObject rootSoapObject = (SoapObject) resultSoapObject;
                if (rootSoapObject.getPropertyCount() > 0) {
                	// Only the first child is read, as the PagedResult payload; a response with no
                	// children falls through to null.
                	SoapObject resultSoap = (SoapObject) rootSoapObject.getProperty(0);
                	
                	PagedResult page = new PagedResult(resultSoap);
                	return page;
                }
            }
        } catch (Exception ex) {
            // Network, parse and cast errors all end here: the listener is told first, then the
            // stack trace is printed and null is returned.
            if (errorListener != null) {
                errorListener.onError(ex);
            }
            ex.printStackTrace();
        }

        return null;
    }
    //#endregion

    //#region 新建反馈消息 - string Create
    /**
     * 增加新的反馈消息
     */
    public String createFeedBack(String userId, String name, String phone, String content) {
        return createFeedBack(userId, name, phone, content, null);
    }

    public String createFeedBack(String userId, String name, String phone, String content, List<HeaderProperty> headers) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        String methodName = "Create";
        String soapAction = "urn:" + "FeedBackService" + '/' + methodName;

        SoapObject soapObject = new SoapObject("", methodName);
        soapObject.addProperty("userId", userId);
        soapObject.addProperty("name", name);
        soapObject.addProperty("phone", phone);
        soapObject.addProperty("content", content);

        envelope.setOutputSoapObject(soapObject);
        Object resultSoapObject;

        HttpTransportSE transport = new HttpTransportSE(serviceUrl, timeoutMillis);
        SoapPrimitive primitive;
        // Stays null unless a SoapPrimitive result is found.
        String strResult=null; 
        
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
                SoapObject rootSoapObject = (SoapObject) resultSoapObject;
                if (rootSoapObject.getPropertyCount() > 0) {
                     // The first child carries the result; which branch applies depends on the
                     // type the response was parsed into.
                     Object property = rootSoapObject.getProperty(0);
                     // Exact class match, so a subclass of SoapPrimitive skips this branch and
                     // ends with the empty-string fallback; toString gives the primitive's text
                     // value.
                     if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                         primitive = (SoapPrimitive) property;
                         if (primitive != null) {
                             strResult = primitive.toString();
                         }
                         return strResult;
                     } else if (property != null && property instanceof String) {
                         return (String) property;
                     }
                }
            }
        } catch (Exception ex) {
            if (errorListener != null) {
                errorListener.onError(ex);
            }
            ex.printStackTrace();
        }
        // Reached on a fault, an exception, a body with no children or an unrecognised child type,
        // so callers can only tell failure from an empty reply through errorListener.
        return "";
    }
    //#endregion
}
