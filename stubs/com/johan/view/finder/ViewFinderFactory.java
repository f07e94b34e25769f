package com.johan.view.finder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the johan ViewFinder library's factory (not served): creates the finder that the
 * host's class names as the type argument of its generic superclass, e.g. a
 * {@code LoginActivity extends BaseFinderActivity<LoginViewFinder>} gets a new LoginViewFinder.
 */
public class ViewFinderFactory {

    /**
     * Walks up the host's generic superclasses to the first one whose type argument is a
     * ViewFinder class and returns a new instance of that class.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Object host) {
        Class<?> type = host.getClass();
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewFinder.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            Constructor<?> constructor = ((Class<?>) argument).getDeclaredConstructor();
                            constructor.setAccessible(true);
                            return (T) constructor.newInstance();
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("cannot create " + argument, e);
                        }
                    }
                }
            }
            type = type.getSuperclass();
        }
        // A host that names no finder (a raw BaseFinderActivity, e.g. an empty placeholder screen)
        // gets one that finds nothing.
        return (T) new ViewFinder() {
            @Override
            public void find(android.app.Activity activity) {
            }

            @Override
            public void find(android.view.View view) {
            }
        };
    }
}
