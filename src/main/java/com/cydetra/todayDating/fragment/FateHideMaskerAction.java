/*
 * Rx action that ignores its argument and sets the fate fragment's masker to state 0.
 */
package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

final class FateHideMaskerAction
    implements Action1 {


    final UserListFateFragment fragment;
    
      FateHideMaskerAction(UserListFateFragment fragment) {
        this.fragment = fragment;
      }

   
    @Override
    public final void call(Object object) {
        fragment.pShowStateMasker(0);
    }
}
