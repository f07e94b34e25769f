/*
 * Wraps a screen's request listener in a JDK dynamic proxy, so results that arrive after the
 * screen is gone are dropped. proxy builds the wrapper from the listener's public interfaces.
 * ViewHandler runs on every call through it and asks isViewGone about void callbacks. isViewGone
 * uses outerInstance to climb from the listener to its owning screen. The screen's state is
 * checked when each callback arrives, not when the proxy is made, so a proxy created while the
 * screen is alive still drops callbacks that come after it closes.
 */
package com.cyderia.core.listener;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 界面监听器代理。请求的结果可能在界面关闭后才返回，这时不应再回调界面。
 * <p>
 * 代理实现监听器的全部接口。每次回调时，先找出监听器所属的界面：监听器本身，或沿着内部类的外部实例
 * （this$0）向外找到的第一个Activity或Fragment。Activity正在结束或已销毁、Fragment已不在Activity
 * 上时，回调被丢弃；否则原样转给监听器。找不到所属界面（如Service中的监听器）时总是转发。
 */
public class ViewListenerProxy {

    /**
     * Returns null for a null listener. The result implements only interfaces, so callers must
     * assign it to an interface type; casting it to the listener's own class throws
     * ClassCastException.
     */
    public static <L> L proxy(L listener) {
        if (listener == null) {
            return null;
        }
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        // Climbs the superclasses because getInterfaces lists only the interfaces a class declares
        // itself, so an interface that only a superclass declares would otherwise be left off the
        // proxy.
        for (Class<?> cls = listener.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Class<?> type : cls.getInterfaces()) {
                // 界面类可能还实现了其他包的非公开接口，Proxy无法实现它们
                if (Modifier.isPublic(type.getModifiers())) {
                    interfaces.add(type);
                }
            }
        }
        // Uses the listener's class loader so that the interfaces of the listener's classes are
        // visible to the generated proxy class.
        return (L) Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new ViewHandler(listener));
    }

    private static class ViewHandler implements InvocationHandler {

        private final Object listener;

        ViewHandler(Object listener) {
            this.listener = listener;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // 代理只等于它自己
            if (method.getName().equals("equals") && args != null && args.length == 1
                    && method.getParameterTypes()[0] == Object.class) {
                return proxy == args[0];
            }
            // 只丢弃回调（无返回值的方法），hashCode、toString等照常转发
            if (method.getReturnType() == void.class && isViewGone(listener)) {
                return null;
            }
            try {
                return method.invoke(listener, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that callers see the listener's own exception,
                // just as they would from a direct call.
                throw e.getCause();
            }
        }
    }

    private static boolean isViewGone(Object listener) {
        Object owner = listener;
        // Stops at the first Activity or Fragment found, so a listener inside a Fragment is judged
        // by that Fragment and not by its Activity.
        while (owner != null) {
            if (owner instanceof Activity) {
                Activity activity = (Activity) owner;
                return activity.isFinishing() || activity.isDestroyed();
            }
            if (owner instanceof Fragment) {
                return !((Fragment) owner).isAdded();
            }
            owner = outerInstance(owner);
        }
        return false;
    }

    // 内部类（含匿名类）的外部实例，没有时返回null
    private static Object outerInstance(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isSynthetic() && field.getName().startsWith("this$")) {
                try {
                    // Needed because the outer-instance field is not public. If reading it fails,
                    // the walk ends and the callback is still delivered.
                    field.setAccessible(true);
                    return field.get(object);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
