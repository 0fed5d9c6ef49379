/*
 * Carries one goods evaluation taken from a SOAP response. The SoapObject constructor copies the
 * comment, its id, the owner id and the owner account into public fields. The KvmSerializable
 * methods expose the same four fields by index 0 to 3 under the same element names.
 */
package com.milevan.bgy.entity;

import com.milevan.bgy.soap.model.ProductComment;
import com.milevan.bgy.soap.model.UserAccount2;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GoodsEvaluation implements KvmSerializable {

	public ProductComment goodsEvaluate;
	public String idGoodsEvaluate;
	public String idOwner;
	public UserAccount2 owner;
	
	public GoodsEvaluation() {
		super();
	}

	/**
	 * A null SoapObject leaves every field null; each element is read only when present, so absent
	 * elements also leave their field null.
	 */
	public GoodsEvaluation(SoapObject soapObject) {
		if (soapObject == null) {
			return;
		}
		if (soapObject.hasProperty("GoodsEvaluateDto")) {
			// The cast expects a nested complex element; a primitive value under this name would
			// throw ClassCastException.
			SoapObject obj = (SoapObject) soapObject.getProperty("GoodsEvaluateDto");
			goodsEvaluate = new ProductComment(obj);
		}

		if (soapObject.hasProperty("IdGoodsEvaluate")) {
			Object obj = soapObject.getProperty("IdGoodsEvaluate");
			// Plain values arrive as SoapPrimitive, whose toString gives the text; a String is
			// taken as is, and any other type leaves the field null.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				idGoodsEvaluate = j.toString();
			} else if (obj != null && obj instanceof String) {
				idGoodsEvaluate = (String) obj;
			}
		}

		if (soapObject.hasProperty("IdOwner")) {
			Object obj = soapObject.getProperty("IdOwner");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) obj;
				idOwner = j.toString();
			} else if (obj != null && obj instanceof String) {
				idOwner = (String) obj;
			}
		}

		if (soapObject.hasProperty("Owner")) {
			SoapObject obj = (SoapObject) soapObject.getProperty("Owner");
			owner = new UserAccount2(obj);
		}

	}
	
	@Override
	public Object getProperty(int index) {
        Object ret = null;
        // Index order must stay in step with getPropertyInfo; an index outside 0 to 3 returns
        // null.
        switch (index) {
	        case 0:
	            ret = goodsEvaluate;
	            break;
	        case 1:
	            ret = idGoodsEvaluate;
	            break;
	        case 2:
	            ret = idOwner;
	            break;
	        case 3:
	            ret = owner;
	            break;
        }
        return ret;
	}
	
	@Override
	public int getPropertyCount() {
		// Bounds the indexes used with getProperty and getPropertyInfo; adding a field means
		// raising this and adding a case to both switches.
		return 4;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
        switch (index) {
	        case 0:
	        	info.type = ProductComment.class;
	        	info.name = "GoodsEvaluateDto";
	        	break;
	        case 1:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "IdGoodsEvaluate";
	        	break;
	        case 2:
	        	info.type = PropertyInfo.STRING_CLASS;
	        	info.name = "IdOwner";
	        	break;
	        case 3:
	        	info.type = UserAccount2.class;
	        	info.name = "Owner";
	        	break;
	        default:
	        	break;
        }
	}
	
	/**
	 * Writes through this method have no effect; fields are set only by the SoapObject constructor
	 * or by direct assignment.
	 */
	@Override
	public void setProperty(int index, Object obj) {
	}
}
