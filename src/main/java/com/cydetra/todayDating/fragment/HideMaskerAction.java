/*
 * Rx action that ignores its argument and sets the message list fragment's masker to state 0.
 */
package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

final class HideMaskerAction
    implements Action1 {

    final MessageListFragment fragment;
    
      HideMaskerAction(MessageListFragment fragment) {
        this.fragment = fragment;
      }
    
    @Override
    public final void call(Object object) {
        fragment.pShowStateMasker(0);
    }
}
