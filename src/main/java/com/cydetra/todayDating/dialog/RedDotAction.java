/*
 * On any emission, asks the red message fragment's callback to open that fragment's message,
 * passing the fragment itself along.
 */
package com.cydetra.todayDating.dialog;

import rx.functions.Action1;

/*package*/ final class RedDotAction implements Action1 {

    final MessageRedFragment fragment;

    /*package*/ RedDotAction(MessageRedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void call(Object o) {
        fragment.callback.openRedMessage(fragment, fragment.message);
    }
}
