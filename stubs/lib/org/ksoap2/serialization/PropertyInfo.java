// Stand-in for ksoap2-android's PropertyInfo: name and type of one KvmSerializable property.
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Filled in by KvmSerializable.getPropertyInfo. The envelope uses name as the element name;
 * type is only recorded.
 */
public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> VECTOR_CLASS = Vector.class;

    public String name;
    public Object type;
}
