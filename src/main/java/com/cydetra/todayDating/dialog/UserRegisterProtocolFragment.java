/*
 * Dialog that shows the user protocol text in a scrollable TextView, with a title but no positive
 * button.
 */
package com.cydetra.todayDating.dialog;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;

public class UserRegisterProtocolFragment extends ClientDialogFragment {

    @ViewId(R.id.content) protected TextView contentView;

    @Override public final int getLayoutId() {
        return R.layout.user_register_protocol;
    }

    @Override public final String getTitle() {
        return GlSysApp.getAppString(R.string.user_protocol_title);
    }

    @Override public final void initContent() {
        // Lets the text view scroll its own content when the text is longer than the view.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override public final boolean showPositiveButton() {
        return false;
    }
}
