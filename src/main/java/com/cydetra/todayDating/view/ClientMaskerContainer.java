/*
 * Overlay that covers content with one of several states chosen by an int: hidden, a lock-up view,
 * or a message with an optional action. Its children come from masker_content_layout and are bound
 * by ViewInjector. setState toggles their visibility and fills in the message, falling back to a
 * default string for the empty and load-failed states.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;

public class ClientMaskerContainer extends RelativeLayout {

    @ViewId(value = R.id.cl_message_block_fl)
    protected LinearLayout messageLayout;

    @ViewId(value = R.id.cl_message_text_ctv)
    protected TextView messageText;

    @ViewId(value = R.id.cl_action_feed_ctv)
    protected TextView actionText;

    @ViewId(value = R.id.cl_lock_up_bcw)
    protected CmLockUpContainer lockUpContainer;

    public ClientMaskerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.masker_content_layout, this);
        // Injection must follow inflation, since the annotated ids belong to the children just
        // added.
        ViewInjector.inject(this);
    }

    public final void setState(int stateType, String message, View.OnClickListener listener) {
        // 0 hides the whole overlay; 1 shows only the lock-up view; 2 and 3 show the message block
        // with an empty-state or load-failed default; any other value changes nothing.
        switch (stateType) {
            case 0:
                setVisibility(GONE);
                break;
            case 1:
                setVisibility(VISIBLE);
                messageLayout.setVisibility(GONE);
                lockUpContainer.setVisibility(VISIBLE);
                break;
            case 2:
                setVisibility(VISIBLE);
                messageLayout.setVisibility(VISIBLE);
                lockUpContainer.setVisibility(GONE);
                messageText.setText(TextUtils.isEmpty(message) ? GlSysApp.getAppString(R.string.empty_action_default_message) : message);
                actionText.setOnClickListener(listener);
                // The action text shows only when a listener is given, so passing null gives a
                // message without a button.
                actionText.setVisibility(listener != null ? VISIBLE : GONE);
                break;
            case 3:
                setVisibility(View.VISIBLE);
                messageLayout.setVisibility(VISIBLE);
                lockUpContainer.setVisibility(GONE);
                messageText.setText(TextUtils.isEmpty(message) ? GlSysApp.getAppString(R.string.empty_load_failed_message) : message);
                actionText.setOnClickListener(listener);
                actionText.setVisibility(listener != null ? VISIBLE : GONE);
                break;
        }
    }
}
