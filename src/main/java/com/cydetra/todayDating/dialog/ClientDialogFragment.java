/*
 * Template for framed dialogs. onCreateView inflates the shared base_dialog frame and puts the
 * subclass layout from getLayoutId() into its dialog_content holder. It then binds the annotated
 * views, lets initContent() fill them, and shows or hides the buttons, title and close icon
 * according to the hook methods. onStart sizes the window, and onClick routes button taps to
 * onPositiveClick and onNegativeClick, which dismiss by default.
 */
package com.cydetra.todayDating.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;

/**
 * 弹窗的基类
 */
public abstract class ClientDialogFragment extends BaseDialogFragment {

    @ViewId(value = R.id.dialog_closer)
    protected ImageView closeButton;

    @ViewId(value = R.id.dialog_title)
    protected TextView titleView;

    @ViewId(value = R.id.dialog_buttons)
    protected ViewGroup contentContainer;

    @ViewId(value = R.id.dialog_button_divider)
    protected ImageView buttonDivider;

    @ViewId(value = R.id.dialog_negative)
    protected TextView negativeButton;

    @ViewId(value = R.id.dialog_positive)
    protected TextView positiveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout
                .base_dialog, container, true);
        final ViewGroup contentHolder = (ViewGroup) root.findViewById(R.id
                .dialog_content);
        // If the frame has no dialog_content holder, the subclass layout is skipped, but injection
        // and initContent still run in that order. initContent therefore sees bound fields, and
        // any button text it sets survives the visibility setup below.
        if (null != contentHolder) {

            LayoutInflater.from(GlSysApp.getInstance()).inflate
                    (this.getLayoutId(), contentHolder);
        }

        // 注入View事件等
        ViewInjector.inject(this, root);
        // 主体内容
        this.initContent();

        // 是否显示按钮
        if (this.showPositiveButton() || this.showNegativeButton()) {

            // The divider shows only when both buttons do, since hiding either one hides it.
            // Example: PayProtocolFragment returns false from showNegativeButton, so the negative
            // button and divider go and the positive button stands alone.
            if (this.showPositiveButton()) {
                this.positiveButton.setOnClickListener(this);
            } else {
                this.positiveButton.setVisibility(View.GONE);
                this.buttonDivider.setVisibility(View.GONE);
            }

            if (showNegativeButton()) {
                this.negativeButton.setOnClickListener(this);
            } else {
                this.negativeButton.setVisibility(View.GONE);
                this.buttonDivider.setVisibility(View.GONE);
            }
        } else {

            // With neither button wanted, the whole dialog_buttons row named contentContainer is
            // hidden.
            contentContainer.setVisibility(View.GONE);
        }

        // 是否显示标题
        String title = this.getTitle();
        // A null or empty title hides the title view entirely.
        if (TextUtils.isEmpty(title)) {

            this.titleView.setVisibility(View.GONE);
        } else {

            this.titleView.setText(title);
        }

        // 是否显示关闭按钮
        if (this.showCloseButton()) {

            this.closeButton.setOnClickListener(this);
            this.closeButton.setVisibility(View.VISIBLE);
        } else {

            this.closeButton.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the platform title bar; the frame's own dialog_title view is used instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {

        super.onStart();
        if (null != this.getDialog()) {

            Window window = this.getDialog().getWindow();
            if (null != window) {

                WindowManager.LayoutParams windowParams = window
                        .getAttributes();
                // Width comes from the base_dialog_width dimension and height wraps the content.
                // The transparent background replaces the default window background, so only the
                // inflated frame is drawn.
                windowParams.width = GlSysApp.getAppResources()
                        .getDimensionPixelOffset(R.dimen
                                .base_dialog_width);
                windowParams.height = ViewGroup.LayoutParams
                        .WRAP_CONTENT;
                window.setAttributes(windowParams);
                window.setBackgroundDrawable(new ColorDrawable(Color
                        .TRANSPARENT));
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_negative:
                this.onNegativeClick();
                break;
            case R.id.dialog_positive:
                this.onPositiveClick();
                break;
            case R.id.dialog_closer:
                // The close icon uses dismiss(), which, unlike the hooks'
                // dismissAllowingStateLoss(), throws if the state was already saved.
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Visibility hooks are read once in onCreateView; changing their answer later does not affect
     * a dialog already shown.
     */
    public boolean showPositiveButton() {

        return true;
    }

    public boolean showNegativeButton() {

        return true;
    }

    public boolean showCloseButton() {

        return false;
    }

    /**
     * The defaults only dismiss, so a subclass that overrides without calling super keeps the
     * dialog open.
     */
    public void onPositiveClick() {

        this.dismissAllowingStateLoss();
    }

    public void onNegativeClick() {

        this.dismissAllowingStateLoss();
    }

    /**
     * Layout inflated into the frame's dialog_content holder.
     */
    public abstract int getLayoutId();

    public abstract String getTitle();

    /**
     * Called after view injection and before the buttons, title and close icon are configured.
     */
    public abstract void initContent();
}
