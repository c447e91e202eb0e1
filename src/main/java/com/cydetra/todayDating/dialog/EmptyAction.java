/*
 * Rx action that ignores whatever it receives; being raw, it accepts emissions of any type.
 */
package com.cydetra.todayDating.dialog;

import rx.functions.Action1;

/*package*/ final class EmptyAction implements Action1 {

    final MessageRedFragment fragment;

    /*package*/ EmptyAction(MessageRedFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void call(Object o) {}
}
