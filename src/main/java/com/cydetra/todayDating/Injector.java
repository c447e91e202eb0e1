package com.cydetra.todayDating;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * Binds fields annotated with {@link ViewId} to the views of a screen, fragment, holder or view.
 */
public final class Injector {

    /**
     * The view id of the annotated field, written either as {@code @ViewId(R.id.x)} or as
     * {@code @ViewId(id = R.id.x)}; a clickable view gets the target as its click listener.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ViewId {
        /**
         * When both value and id are non-zero, value is used and id is ignored.
         */
        int value() default 0;

        int id() default 0;

        /**
         * Has effect only when the target implements View.OnClickListener.
         */
        boolean clickable() default false;
    }

    public static final class ViewInjector {

        /**
         * Looks the views up in the target's own hierarchy: an activity's window, a fragment's
         * view or the view itself.
         */
        public static void inject(Object target) {
            // Any other kind of target leaves root null, and the call below then binds nothing.
            View root = null;
            if (target instanceof Activity) {
                root = ((Activity) target).getWindow().getDecorView();
            } else if (target instanceof Fragment) {
                // A fragment's view is null until onCreateView has returned, so injecting earlier
                // binds nothing.
                root = ((Fragment) target).getView();
            } else if (target instanceof View) {
                root = (View) target;
            }
            inject(target, root);
        }

        /**
         * Fields of the target's class and of its superclasses are filled; a view that is not
         * found leaves its field null.
         */
        public static void inject(Object target, View root) {
            if (root == null) {
                return;
            }
            // Walks each class up to, but not including, Object. Each class's declared fields are
            // read, so private superclass fields are filled too.
            for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    final ViewId viewId = field.getAnnotation(ViewId.class);
                    if (viewId == null) {
                        continue;
                    }
                    final View view = root.findViewById(viewId.value() != 0 ? viewId.value() : viewId.id());
                    if (view == null) {
                        continue;
                    }
                    // The listener is attached before the field is written.
                    if (viewId.clickable() && target instanceof View.OnClickListener) {
                        view.setOnClickListener((View.OnClickListener) target);
                    }
                    try {
                        // Lets private fields be written.
                        field.setAccessible(true);
                        field.set(target, view);
                    } catch (IllegalAccessException e) {
                        // An access failure is rethrown unchecked and names the field. A field
                        // whose type cannot hold the view throws IllegalArgumentException, which
                        // is not caught here.
                        throw new IllegalStateException(field.toString(), e);
                    }
                }
            }
        }
    }
}
