/*
 * Calls the order SOAP service through ksoap2. Each operation builds a SOAP 1.1 request named
 * after the operation, posts it to url with timeoutMs and reads the first property of the response
 * body. Faults and exceptions are not thrown; when a listener is set they go to its onError, and
 * the method then returns a fallback value of null, an empty string or false. Each overload
 * without headers passes null, which picks the transport call that sends no extra HTTP headers.
 * disable runs synchronously, and disableAsync runs it inside a DisableTask, which needs listener
 * to be set.
 */
package com.milevan.bgy.entity;

import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.soap.model.ItemPage;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class OrderService {

	public String soapNamespace = "";
    public String url = AppConfig.orderServiceUrl;
    /**
     * Read-and-connect timeout in milliseconds for each transport created per call; 60000 is one
     * minute.
     */
    public int timeoutMs = 60000;
    /**
     * Optional for the synchronous calls, where null only drops error reports; DisableTask
     * dereferences it without a check.
     */
    public OrderListener listener;
	
	public OrderService() {
        super();
    }
    
    public OrderService(OrderListener listener) {
        this.listener = listener;
    }
    
    public ItemPage getByOwner(String id, int pageIndex, int pageSize, String filter) {
        return getByOwner(id, pageIndex, pageSize, filter, null);
    }
    
    /**
     * Returns an ItemPage built from the first response property, or null on a fault, a thrown
     * exception or an empty response body.
     */
    public ItemPage getByOwner(String id, int pageIndex, int pageSize, String filter, List<HeaderProperty> headers) {
    	
        String SOAP_ACTION = "urn:OrderService/GetByOwner";
        String METHOD_NAME = "GetByOwner";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // implicitTypes leaves out xsi:type attributes and dotNet applies ksoap2's .NET encoding
        // rules; every operation here sets both.
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("", METHOD_NAME);
        
        soapReq.addProperty("id", id);
        soapReq.addProperty("pageIndex", pageIndex);
        soapReq.addProperty("pageSize", pageSize);
        soapReq.addProperty("filter", filter);
        
        envelope.setOutputSoapObject(soapReq);

        // A fresh transport per call, so a change to url or timeoutMs takes effect on the next
        // call.
        HttpTransportSE ht = new HttpTransportSE(url, timeoutMs);
        try {
            if (headers != null) {
                ht.call(SOAP_ACTION, envelope, headers);
            } else {
                ht.call(SOAP_ACTION, envelope);
            }

            Object retObj = envelope.bodyIn;
            // When the fault comes back in bodyIn rather than being thrown, it is wrapped in an
            // Exception for the listener and the method falls through to return null.
            if (retObj instanceof SoapFault) {
				SoapFault fault = (SoapFault) retObj;
                Exception ex = new Exception(fault.faultstring);
                if (this.listener != null)
                    this.listener.onError(ex);
            } else {
                SoapObject result = (SoapObject) retObj;
                if (result.getPropertyCount() > 0) {
                    // The first child is expected to be a complex object; a primitive would throw
                    // ClassCastException, which the catch below reports like any other failure.
                    SoapObject j = (SoapObject) result.getProperty(0);
                    return new ItemPage(j);
                }
            }
        } catch (Exception e) {
            if (this.listener != null)
                this.listener.onError(e);

            e.printStackTrace();
        }
        return null;
    }
	
    public String insert(String buyerId, double subTotal, String remark, String address, OrderItemList orderItems, boolean isToPay) {
        return insert(buyerId, subTotal, remark, address, orderItems, isToPay, null);
    }
    
    /**
     * Returns the first response property as text, or an empty string on a fault, an exception, an
     * empty body or a value that is neither SoapPrimitive nor String.
     */
    public String insert(String userId, double subTotal, String remark, String address, OrderItemList orderItems, boolean isToPay, List<HeaderProperty> headers) {
        String SOAP_ACTION = "urn:OrderService/Insert";
        String METHOD_NAME = "Insert";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("", METHOD_NAME);
        // MarshalFloat is registered so the double SubTotal can be serialized;
        // setAddAdornments(false) keeps ksoap2's id and root attributes off serialized objects.
        MarshalFloat marshalFloat = new MarshalFloat();
        envelope.setAddAdornments(false);
        marshalFloat.register(envelope);
        
        soapReq.addProperty("userId", userId);
        soapReq.addProperty("SubTotal", subTotal);
        soapReq.addProperty("Remark", remark);
        soapReq.addProperty("Address", address);
        soapReq.addProperty("OrderItems", orderItems);
        soapReq.addProperty("IsToPay", isToPay);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE ht = new HttpTransportSE(url, timeoutMs);
        // debug keeps raw request and response dumps on the transport.
        ht.debug = true;
        try {
            // Both branches parse the response the same way; they differ only in whether extra
            // headers are sent.
            if (headers != null) {
                ht.call(SOAP_ACTION, envelope, headers);

                Object result = envelope.bodyIn;
                if (result instanceof SoapFault) {
                    SoapFault fault = (SoapFault) result;
                    Exception ex = new Exception(fault.faultstring);
                    if (this.listener != null)
                        this.listener.onError(ex);
                } else {
                    SoapObject soap = (SoapObject) result;
                    if (soap.getPropertyCount() > 0) {
                        Object obj = soap.getProperty(0);
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            return j.toString();
                        } else if (obj != null && obj instanceof String) {
                            return (String) obj;
                        }
                    }
                }
            } else {
                ht.call(SOAP_ACTION, envelope);
                Object result = envelope.bodyIn;
                if (result instanceof SoapFault) {
                    SoapFault fault = (SoapFault) result;
                    Exception ex = new Exception(fault.faultstring);
                    if (this.listener != null)
                        this.listener.onError(ex);
                } else {
                    SoapObject soap = (SoapObject) result;
                    if (soap.getPropertyCount() > 0) {
                        Object obj = soap.getProperty(0);
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            return j.toString();
                        } else if (obj != null && obj instanceof String) {
                            return (String) obj;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (this.listener != null)
                this.listener.onError(e);

            e.printStackTrace();
        }
        // An empty string marks failure here, unlike the null returned by getByOwner.
        return "";
    }
    
    /**
     * Only this overload checks the listener, throwing before any task starts, because DisableTask
     * calls onStart and onFinish without a null check.
     */
    public void disableAsync(String id) throws Exception {
        if (this.listener == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        disableAsync(id, null);

    }

    /**
     * Starts the task and returns at once; the outcome is seen only through the listener
     * callbacks.
     */
    public void disableAsync(String id, List<HeaderProperty> headers) {
        new DisableTask(this, id, headers).execute();

    }
    
    /**
     * The response body is not read, so the only signal of the outcome is onError for an exception
     * thrown by the call.
     */
    public void disable(String id, List<HeaderProperty> headers) {
        String SOAP_ACTION = "urn:OrderService/Disable";
        String METHOD_NAME = "Disable";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("", METHOD_NAME);

        soapReq.addProperty("id", id);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE ht = new HttpTransportSE(url, timeoutMs);
        try {
            if (headers != null) {
                ht.call(SOAP_ACTION, envelope, headers);
            } else {
                ht.call(SOAP_ACTION, envelope);
            }
        } catch (Exception e) {
            if (this.listener != null)
                this.listener.onError(e);

            e.printStackTrace();
        }
    }
    
	/**
	 * Sends the Receipt query without extra HTTP headers.
	 */
	public boolean isReceipted(String orderId) {
		return queryReceipt(orderId, null);
	}
	
    /**
     * Returns true only when the first response property is the text "true" in any letter case or
     * a Boolean true; "True" gives true and "1" gives false. Faults and errors also give false, so
     * false does not tell a missing receipt from a failed call.
     */
    public boolean queryReceipt(String orderId, List<HeaderProperty> headers) {
        String SOAP_ACTION = "urn:OrderService/Receipt";
        String METHOD_NAME = "Receipt";

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject soapReq = new SoapObject("", METHOD_NAME);

        soapReq.addProperty("orderId", orderId);

        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE ht = new HttpTransportSE(url, timeoutMs);
        try {
            if (headers != null) {
                ht.call(SOAP_ACTION, envelope, headers);
            } else {
                ht.call(SOAP_ACTION, envelope);
            }

            Object result = envelope.bodyIn;
            if (result instanceof SoapFault) {
                SoapFault fault = (SoapFault) result;
                Exception ex = new Exception(fault.faultstring);
                if (this.listener != null)
                    this.listener.onError(ex);
            } else {
                SoapObject soap = (SoapObject) result;
                if (soap.getPropertyCount() > 0) {
                    Object obj = soap.getProperty(0);
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) obj;
                        return Boolean.parseBoolean(j.toString());
                    } else if (obj != null && obj instanceof Boolean) {
                        return (Boolean) obj;
                    }
                }
            }
        } catch (Exception e) {
            if (this.listener != null)
                this.listener.onError(e);

            e.printStackTrace();
        }
        return false;
    }
}
