/*
 * Edits the user's name in a text field prefilled from the stored session user and hands the typed
 * text to onNamePicked on the positive click.
 */
package com.cydetra.todayDating.dialog;

import android.widget.EditText;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.listener.PropertyOptionListener;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.UserInfo;

public class UserBaseNameFragment extends ClientDialogFragment {

    protected PropertyOptionListener listener;

    @ViewId(R.id.dialog_name_input)
    protected EditText nameInput;

    public final void setListener(final PropertyOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_user_base_name;
    }

    @Override
    public final String getTitle() {
        return GlSysApp.getAppString(R.string.td_userBaseNeckName);
    }

    @Override
    public final void initContent() {
        UserSessionStore.getInstance();
        final UserInfo user = UserSessionStore.getUser(GlSysApp.getInstance());
        if (user != null) {
            // The field stays empty when no session user is stored.
            nameInput.setText(user.name);
        }
    }

    @Override
    public final void onPositiveClick() {
        super.onPositiveClick();
        if (listener != null) {
            // The text goes out as typed, with no trimming or empty check, and the listener is
            // then cleared so the name is reported once.
            listener.onNamePicked(nameInput.getText().toString());
            listener = null;
        }
    }
}
