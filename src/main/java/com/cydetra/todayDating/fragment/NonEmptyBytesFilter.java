/*
 * Rx filter that passes byte arrays that ArrayUtil.isEmpty rejects as not empty, so the album
 * upload chain makes no request for arrays that count as empty.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.util.ArrayUtil;

import rx.functions.Func1;

final class NonEmptyBytesFilter
    implements Func1<byte[], Boolean> {

    final UserMasterFragment fragment;
    
      NonEmptyBytesFilter(UserMasterFragment fragment) {
        this.fragment = fragment;
      }

    
    @Override
    public final Boolean call(byte[] bytes) {
        return Boolean.valueOf(!ArrayUtil.isEmpty(bytes));
    }
}
