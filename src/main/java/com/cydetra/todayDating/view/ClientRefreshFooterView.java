/*
 * Footer shown under a list during push-to-load-more, with a status text and a progress spinner
 * bound from client_recycler_footer_layout. Its owner calls the set*UI methods as the gesture
 * moves from pull to release to loading and back. Only the loading state shows the spinner.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;

public class ClientRefreshFooterView extends FrameLayout {

    @ViewId(value = R.id.refresh_view_crf_progress)
    protected CircularProgress progressBar;
    @ViewId(value = R.id.refresh_view_crf_status)
    protected TextView statusText;

    public ClientRefreshFooterView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.client_recycler_footer_layout, this);
        ViewInjector.inject(this);
        statusText.setText(R.string.default_load_pull);
        // Puts the footer in the pull state, which also hides the spinner.
        setPullUI();
    }

    public void setPullUI() {
        statusText.setText(R.string.default_load_pull);
        progressBar.setVisibility(GONE);
        invalidate();
    }

    public void setReleaseUI() {
        statusText.setText(R.string.default_load_release);
        progressBar.setVisibility(GONE);
        invalidate();
    }

    public void setLoadingUI() {
        statusText.setText(R.string.default_load_load);
        progressBar.setVisibility(VISIBLE);
        invalidate();
    }

    public void setLoadedUI() {
        // The loaded state looks the same as the pull state, ready for the next pull.
        statusText.setText(R.string.default_load_pull);
        progressBar.setVisibility(GONE);
        invalidate();
    }
}
