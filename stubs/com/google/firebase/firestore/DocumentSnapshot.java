// Stand-in for Cloud Firestore's DocumentSnapshot (not served): a document's data at one moment.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    // Null when the document does not exist.
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** The document as a bean of valueType, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : toBean(data, valueType);
    }

    /**
     * Fills a new bean (public no-arg constructor) key by key: through the setter set+Key (or
     * set+key, as in setuId), else the field named exactly as the key. Unknown keys are ignored.
     */
    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Method setter = findSetter(type, key);
                if (setter != null) {
                    Class<?> target = setter.getParameterTypes()[0];
                    Object value = convert(entry.getValue(), target, key);
                    if (value != null || !target.isPrimitive()) {
                        setter.invoke(bean, value);
                    }
                    continue;
                }
                Field field = findField(type, key);
                if (field != null) {
                    Object value = convert(entry.getValue(), field.getType(), key);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, value);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static Method findSetter(Class<?> type, String key) {
        String capitalized = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getParameterCount() == 1
                    && (method.getName().equals(capitalized) || method.getName().equals("set" + key))) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String key) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(key);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Class<?> type, String key) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        // A number or boolean becomes its text here, so 5 gives "5"; Firestore's own mapper throws
        // instead when such a value meets a String property.
        if (type == String.class && !(value instanceof Map) && !(value instanceof List)) {
            return String.valueOf(value);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        if (value instanceof Boolean && type == boolean.class) {
            return value;
        }
        if (value instanceof Map) {
            return toBean((Map<String, Object>) value, type);
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName() + " (found in field '" + key + "')");
    }
}
