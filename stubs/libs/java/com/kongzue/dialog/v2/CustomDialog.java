// Stand-in for kongzue Dialog v2 (not served for the support library): only the members this app
// calls, written from its callers.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog showing a layout of the caller's; BindView fills it in before it is shown.
 * Not cancelable unless setCanCancel(true).
 */
public class CustomDialog {

    private final Context mContext;
    private final int mLayoutResId;
    private final BindView mBindView;
    private boolean mCanCancel;
    private Dialog mDialog;

    private CustomDialog(Context context, int layoutResId, BindView bindView) {
        mContext = context;
        mLayoutResId = layoutResId;
        mBindView = bindView;
    }

    public static CustomDialog build(Context context, @LayoutRes int layoutResId, BindView bindView) {
        return new CustomDialog(context, layoutResId, bindView);
    }

    public static CustomDialog show(Context context, @LayoutRes int layoutResId, BindView bindView) {
        CustomDialog customDialog = build(context, layoutResId, bindView);
        customDialog.showDialog();
        return customDialog;
    }

    public CustomDialog setCanCancel(boolean canCancel) {
        mCanCancel = canCancel;
        return this;
    }

    public void showDialog() {
        // Inflated against a FrameLayout so the root keeps its own size from the layout.
        View rootView = LayoutInflater.from(mContext).inflate(mLayoutResId, new FrameLayout(mContext), false);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(rootView, rootView.getLayoutParams());
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCancelable(mCanCancel);
        mBindView.onBind(this, rootView);
        mDialog.show();
    }

    public void doDismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }
}
