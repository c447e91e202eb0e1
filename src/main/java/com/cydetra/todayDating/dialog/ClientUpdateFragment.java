/*
 * Update prompt for a client version passed as the "version" argument. initContent shows its
 * detail text and labels the buttons; a forced update makes the dialog uncancelable and turns the
 * negative button into an exit. The positive button starts a download into a cache subdirectory
 * with this fragment as ProgressListener. Chunks arrive in onData and are appended to the target
 * file, while progress is posted through Rx to ProgressAction.
 */
package com.cydetra.todayDating.dialog;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.ClientVersion;
import com.cydetra.todayDating.network.DownloadService;
import com.cydetra.todayDating.network.ProgressListener;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.FileUtil;
import com.cydetra.todayDating.util.StorageDirectory;

import java.io.File;

public class ClientUpdateFragment extends ClientDialogFragment implements
        ProgressListener {

    @ViewId(value = R.id.dialog_update_progress)
    protected RoundCornerProgressBar progressBar;

    @ViewId(value = R.id.dialog_update_detail)
    protected TextView detailView;

    protected ClientVersion clientVersion;
    /**
     * Null until the first positive tap; after that, both button handlers treat it as a download
     * in progress and only show a toast.
     */
    protected StorageDirectory cacheStorage;

    @Override
    public final int getLayoutId() {

        return R.layout.dialog_client_update;
    }

    @Override
    public final String getTitle() {

        return GlSysApp.getAppString(R.string.center_version);
    }

    @Override
    public final void initContent() {

        this.clientVersion = this.getSerializableArg("version");
        if (null == clientVersion) {

            // Without version data there is nothing to show, so the dialog closes.
            this.dismissAllowingStateLoss();
        } else {

            this.detailView.setText(clientVersion.detail);
            this.detailView.setMovementMethod(ScrollingMovementMethod
                    .getInstance());

            this.positiveButton.setText(R.string.center_update);
            if (clientVersion.forced) {

                this.negativeButton.setText(R.string.error_exit);
                this.setCancelable(false);
            } else {
                this.negativeButton.setText(R.string.center_later);
            }
        }
    }

    @Override
    public final void onPositiveClick() {

        // This override does not call super, so the dialog stays open during the download.
        if (null != cacheStorage) {
            this.showToast(R.string.center_downloading);
        } else {

            GlSysApp.getInstance();
            cacheStorage = StorageDirectory.createSubDirectory("cache");
            if (null != cacheStorage) {

                File targetFile = cacheStorage.enterDirectory
                        ("InstallMe.apk");
                // onData appends to this file, so a leftover copy must be removed or the new bytes
                // would follow its old contents.
                if (null != targetFile && targetFile.exists()) {

                    targetFile.delete();
                }
            }

            DownloadService.download(this, clientVersion.url).compose
                    (RxSchedulers.ioMainTransformer())
                    .subscribe(new UpdateDownloadSubscriber(ClientUpdateFragment.this));
        }
    }

    @Override
    public final void onNegativeClick() {

        // A forced update offers no way to continue: declining dismisses the dialog, finishes the
        // host activity and ends the process.
        if (null != clientVersion && clientVersion.forced) {

            // 退出程序
            super.onNegativeClick();
            getSafeActivity().finish();
            System.exit(0);
        } else if (null != cacheStorage) {
            this.showToast(R.string.center_downloading);
        } else {
            super.onNegativeClick();
        }
    }

    @Override
    public final void onProgress(long progress, long total) {

        // Packs progress and total into one Long[] so both reach ProgressAction together through
        // ioMainTransformer, with ErrorAction taking failures.
        rx.Observable.just(new Long[]{
                progress, total}).compose(RxSchedulers
                .ioMainTransformer()).subscribe(new ProgressAction(this), new
                ErrorAction(this));
    }

    @Override
    public final void onData(byte[] bytes) {

        // enterDirectory moved the current directory to InstallMe.apk, so each chunk is appended to
        // that file.
        FileUtil.appendBytes(cacheStorage.getCurrentDirectory().getAbsolutePath(),
                bytes);
    }
}
