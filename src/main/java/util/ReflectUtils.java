package util;

import java.lang.reflect.Field;

/**
 * Reads and writes fields that a class does not expose. Failures are swallowed: a missing field
 * reads as null and a write to it does nothing.
 */
public final class ReflectUtils {

    private ReflectUtils() {}

    /** Value of the static field fieldName of the class named className, or null. */
    public static Object readStaticField(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Sets fieldName, declared by target's class or one of its superclasses, to value. */
    public static void setField(Object target, String fieldName, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return;
            }
        }
    }
}
