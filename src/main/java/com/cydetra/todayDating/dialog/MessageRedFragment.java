/*
 * Uncancelable card dialog announcing a message. showRedMessage puts the Message into the
 * arguments, attaches the callback directly to the instance and shows the dialog.
 * onActivityCreated fills in the sender's photo and name. Tapping the card spins it and fires
 * RedDotAction two seconds later, while the close icon cancels any pending timer and dismisses.
 */
package com.cydetra.todayDating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.listener.MessageConverseListener;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.image.ImageLoader;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class MessageRedFragment extends BaseDialogFragment {

    @ViewId(value = R.id.rotate_container)
    protected ViewGroup rotateContainer;

    @ViewId(value = R.id.rotate_avatar)
    protected SimpleDraweeView avatarView;

    @ViewId(value = R.id.rotate_name)
    protected TextView nameView;

    @ViewId(value = R.id.rotate_closer)
    protected ImageView closeView;

    protected Message message;
    /**
     * Set only by showRedMessage and not kept in the arguments, so a fragment recreated by the
     * system has none and card taps do nothing.
     */
    protected MessageConverseListener callback;
    /**
     * Null until the first card tap; the close icon unsubscribes it so RedDotAction does not fire
     * after dismissal.
     */
    protected Subscription timer;

    public static void showRedMessage(Context context, FragmentManager
            fragmentManager, Message message, MessageConverseListener callback) {

        Bundle arguments = new Bundle();
        arguments.putSerializable("message", message);

        MessageRedFragment fragment = (MessageRedFragment) BaseDialogFragment
                .instantiate(context, MessageRedFragment.class.getName(),
                        arguments);
        fragment.callback = callback;
        fragment.show(fragmentManager, MessageRedFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views are not bound here; binding happens in super.onActivityCreated.
        return inflater.inflate(R.layout
                .dialog_message_red, container, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Must run first, because the base class injects the @ViewId fields used below.
        super.onActivityCreated(savedInstanceState);

        this.closeView.setOnClickListener(this);
        this.rotateContainer.setOnClickListener(this);

        // Expects the "message" argument that showRedMessage supplies.
        this.message = this.getSerializableArg("message");
        ImageLoader.loadPhoto(message.photo, avatarView);
        this.nameView.setText(message.userName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both flags are set because DialogFragment applies its own cancelable flag to the dialog;
        // back presses and outside taps then leave it open.
        dialog.setCancelable(false);
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rotate_closer:
                if (null != timer) {
                    timer.unsubscribe();
                }
                this.dismiss();
                break;
            case R.id.rotate_container:
                // One timer per card: a second tap while it runs starts no other.
                if (null != callback && (null == timer || timer.isUnsubscribed())) {
                    // 10 × 360 = 3600 degrees over 10000 ms gives ten turns at one per second, and
                    // the timer fires after the second turn.
                    rotateContainer.animate().setDuration(10000).rotationY
                            (360 * 10);
                    timer = rx.Observable.timer(2, TimeUnit.SECONDS).compose(RxSchedulers
                            .ioMainTransformer()).subscribe(new RedDotAction
                            (MessageRedFragment.this), new
                            EmptyAction(MessageRedFragment.this));
                }
                break;
        }
    }
}
