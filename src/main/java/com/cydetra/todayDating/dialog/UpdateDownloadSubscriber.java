/*
 * Handles the client update download stream: an emission opens the download for installation, and
 * the end of the stream, normal or failed, releases the fragment's cache storage.
 */
package com.cydetra.todayDating.dialog;

import android.content.Intent;
import android.net.Uri;

import com.cydetra.todayDating.R;

import rx.Subscriber;

/*package*/ final class UpdateDownloadSubscriber extends Subscriber {

    final ClientUpdateFragment fragment;

    /*package*/ UpdateDownloadSubscriber(ClientUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onNext(Object o) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Builds a file URI from the cache storage's current directory and tags it with the
        // Android package MIME type, so a package installer can handle the view intent.
        intent.setDataAndType(Uri.fromFile(fragment.cacheStorage.getCurrentDirectory()), "application/vnd.android.package-archive");
        fragment.getSafeActivity().startActivity(intent);
    }

    @Override public final void onCompleted() {
        // Rx delivers this after every onNext, so the install intent has already read
        // cacheStorage.
        fragment.cacheStorage = null;
    }

    @Override public final void onError(Throwable e) {
        fragment.progressBar.setProgress(0f);
        fragment.cacheStorage = null;
        e.printStackTrace();
        fragment.showToast(R.string.fragment_client_update_download_fail);
    }
}
