/*
 * Fluent helper that instantiates a dialog fragment by class name and shows it: set a context with
 * withContext, then call show.
 */
package com.cydetra.todayDating.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public final class FragmentDialogBuilder {

    protected Context context;
    protected Bundle arguments;

    public static FragmentDialogBuilder create() {
        return new FragmentDialogBuilder();
    }

    /*package*/ FragmentDialogBuilder() {
    }

    public final FragmentDialogBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Returns null and shows nothing when no context was set; otherwise the class name is also the
     * fragment tag, so the shown dialog can be found by that name.
     */
    public final <T extends BaseDialogFragment> T show(FragmentManager fm, Class<T> dialogClass) {
        T dialog = null;
        if (context != null) {
            // The unchecked cast holds because instantiate builds an instance of the named class,
            // which is T.
            dialog = (T) BaseDialogFragment.instantiate(context, dialogClass.getName(), arguments);
        }
        if (dialog != null) {
            dialog.show(fm, dialogClass.getName());
        }
        return dialog;
    }
}
