package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One file of a DocumentDtoList ("DocumentDto"). url is a site-relative path that callers
 * append to AppConfig.siteBaseUrl.
 */
public class MediaFile implements Serializable, KvmSerializable {

    public String url;

    public MediaFile() {
    }

    /**
     * A null src, or no Url element, leaves url null.
     */
    public MediaFile(SoapObject src) {
        if (src == null) {
            return;
        }
        if (src.hasProperty("Url")) {
            Object obj = src.getProperty("Url");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.url = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.url = (String) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return url;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The names are the element names the constructor reads at the same index.
        switch (index) {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Url";
            break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
