/*
 * Reads a field by name, including private fields. It searches the object's class and then each
 * superclass up to, but not including, Object. It returns null when no class declares the field,
 * and also when the field's value is null.
 */
package com.evlavio.clean.lib.utils;

import java.lang.reflect.Field;

public class ReflectUtils {

  public static Object getFieldValue(Object objectToSearch, String fieldName) {
    Class<?> classToSearch = objectToSearch.getClass();
    while (classToSearch != Object.class) {
      try {
        Field field = classToSearch.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(objectToSearch);
      } catch (Exception e) {
        classToSearch = classToSearch.getSuperclass();
      }
    }
    return null;
  }
}
