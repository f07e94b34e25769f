/*
 * Walks an object's class and its superclasses and fills each null field marked @AutoCreate with a
 * new instance made from the field type's no-argument constructor.
 */
package com.cyderia.ydt.common.inject;

import java.lang.reflect.Field;

/**
 * 为带有@AutoCreate的字段创建实例（如界面用到的各个Core），包括父类中声明的字段。
 * 已有值的字段保持不变，所以Fragment重建视图时再次调用不会换掉正在使用的实例。
 */
public class FieldInjector {

    public static void instantiateAnnotatedFields(Object target) {
        // Stops before Object, so fields from every superclass of the target are covered,
        // including private ones via getDeclaredFields.
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!field.isAnnotationPresent(AutoCreate.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // A non-null field is left as it is, which makes repeated calls on the same
                    // object harmless.
                    if (field.get(target) != null) {
                        continue;
                    }
                    // The field's declared type is instantiated, so it must be a concrete class;
                    // an interface or abstract type fails here.
                    field.set(target, field.getType().getDeclaredConstructor().newInstance());
                } catch (Exception e) {
                    // Any failure, such as a missing no-argument constructor, becomes an unchecked
                    // error naming the class and field.
                    throw new RuntimeException("无法创建字段 " + cls.getName() + "." + field.getName(), e);
                }
            }
        }
    }
}
