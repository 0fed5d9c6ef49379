// Stand-in for ksoap2-android's KvmSerializable: an object that lists its properties for writing.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * Implemented by the app's models. When such an object is a request value, the envelope writes one
 * child element per index: named by getPropertyInfo, holding getProperty.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

    void setProperty(int index, Object value);
}
