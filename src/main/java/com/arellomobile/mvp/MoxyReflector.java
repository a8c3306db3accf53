package com.arellomobile.mvp;

import java.util.ArrayList;
import java.util.List;

/**
 * Moxy's runtime asks this class (normally written by Moxy's annotation processor) for the presenter
 * binders and view states. The binders and view state providers are already in the source, named
 * as Moxy names them, so they are found here by those names.
 */
public final class MoxyReflector {

    /**
     * Binders of the class and of its superclasses; null when none of them has one.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        List<Object> binders = new ArrayList<>();
        for (Class<?> aClass = delegated; aClass != null && aClass != Object.class; aClass = aClass.getSuperclass()) {
            Object binder = newInstance(aClass.getName() + MvpProcessor.PRESENTER_BINDER_SUFFIX);
            if (binder != null) {
                binders.add(binder);
            }
        }
        return binders.isEmpty() ? null : binders;
    }

    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = (ViewStateProvider) newInstance(presenterClass.getName() + MvpProcessor.VIEW_STATE_PROVIDER_SUFFIX);
        return provider == null ? null : provider.getViewState();
    }

    /**
     * No strategy instances are kept here: ViewCommands creates and keeps them itself when given
     * null.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return null;
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
