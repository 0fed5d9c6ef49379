/*
 * Maps one broadcast element of a ksoap2 reply onto four string fields and reports the same four
 * back to the ksoap2 serializer by index. The SoapObject constructor copies the text of Title,
 * Date, Summary and Content as it is, with no parsing, so date keeps whatever format the service
 * sends. getProperty and getPropertyInfo share one order, from 0 for title to 3 for content, and
 * getPropertyCount fixes that range at four.
 */
package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 社区广播: one community broadcast ("communityradiodto"). content is the address of the
 * broadcast's page, which the app opens in a WebView.
 */
public class NewsArticle implements KvmSerializable {

    public String title;
    public String date;
    public String summary;
    public String content;

    /**
     * Leaves all four fields null until the caller sets them.
     */
    public NewsArticle() {
    }

    /**
     * A null src, or any element the reply lacks, leaves that field null.
     */
    public NewsArticle(SoapObject src) {
        if (src == null) {
            return;
        }
        // Each block runs only when hasProperty finds the element, so a missing element is skipped
        // rather than looked up by an unknown name.
        if (src.hasProperty("Title")) {
            Object obj = src.getProperty("Title");
            // A SoapPrimitive gives its element text through toString and a plain String is taken
            // as is. A null, or any other value such as a nested SoapObject, leaves title null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.title = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.title = (String) obj;
            }
        }
        if (src.hasProperty("Date")) {
            Object obj = src.getProperty("Date");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.date = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.date = (String) obj;
            }
        }
        if (src.hasProperty("Summary")) {
            Object obj = src.getProperty("Summary");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.summary = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.summary = (String) obj;
            }
        }
        if (src.hasProperty("Content")) {
            Object obj = src.getProperty("Content");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                this.content = j.toString();
            } else if (obj != null && obj instanceof String) {
                this.content = (String) obj;
            }
        }
    }

    /**
     * Returns the field at the index that getPropertyInfo names, and null for any index outside 0
     * to 3 instead of throwing.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return title;
        case 1:
            return date;
        case 2:
            return summary;
        case 3:
            return content;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the four cases in getProperty and getPropertyInfo, because the serializer
        // walks indexes 0 to 3.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The names are the element names the constructor reads at the same index.
        switch (index) {
        // All four are typed as strings, matching the constructor, which stores only text.
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Title";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Date";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Summary";
            break;
        case 3:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Content";
            break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
