/*
 * Base activity that sets up each screen's layout, view binding, presenter and arguments, and
 * keeps a static list of live screens so they can be found or closed. Arguments pass between
 * screens as a Bundle under the intent extra "$props": goToAct writes it and onCreate reads it
 * into mProps. onDestroy undoes onCreate: it drops the screen from the list, cancels the
 * presenter's Rx subscriptions and unbinds the views. Runtime permissions go through
 * requestRuntimePermission and onRequestPermissionsResult, which share mPermissionListener between
 * a request and its answer.
 */
package com.syradex.one.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.listener.PermissionListener;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.syradex.one.utils.StringUtils;
import com.syradex.one.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate runs: content view, view binding, presenter, "$props" bundle,
 * then initProps, setStatusBarStyle, initView, initData and initListener in that order.
 */
public abstract class NMBaseActivity<P extends NMBasePresenter> extends AppCompatActivity {

    /**
     * Every live screen, oldest first, from onCreate to onDestroy.
     */
    public static List<Activity> mActivities = new LinkedList<>();
    /**
     * Request code that onRequestPermissionsResult checks, so answers to requests made with other
     * codes are ignored here.
     */
    private static final int REQUEST_PERMISSION = 1;

    protected P mPresenter;
    protected StateView mStateView;
    protected Bundle mProps;
    /**
     * Listener of the pending permission request; a second request before the answer replaces it,
     * and it stays set after the answer.
     */
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // Binding must come after setContentView, because it looks up the views of the content
        // that was just set.
        ButterKnife.bind(this);
        mActivities.add(this);
        // The presenter exists before any init hook runs, so initView and initData may call it;
        // screens without a presenter return null, which onDestroy allows for.
        mPresenter = createPresenter();
        // Screens read their arguments without a null check, so a missing bundle reads as empty.
        mProps = getIntent().getBundleExtra("$props");
        if (mProps == null) {
            mProps = new Bundle();
        }
        initProps();
        setStatusBarStyle();
        initView();
        initData();
        initListener();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public void initProps() {
    }

    public void setStatusBarStyle() {
        StatusBarUtils.setStatusBarColor(this, R.color.white, true);
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen so getCurrentActivity and the finish helpers no longer reach it.
        mActivities.remove(this);
        if (mPresenter != null) {
            mPresenter.onUnsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * The newest live screen, or null when there is none.
     */
    public static AppCompatActivity getCurrentActivity() {
        return mActivities.isEmpty() ? null : (AppCompatActivity) mActivities.get(mActivities.size() - 1);
    }

    public static void killActivity(Class<?> cls) {
        // Iterates a copy so the live list can change during the loop. Only an exact class match
        // is finished, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every screen above the tab screen, so only MainActivity stays.
     */
    public static void finishAllMain() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    public void goToAct(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            // A null bundle adds no extra, and the new screen then reads an empty mProps.
            intent.putExtra("$props", bundle);
        }
        startActivity(intent);
    }

    /**
     * The close and back buttons of include_screen_title (android:onClick).
     */
    public void onClose(View view) {
        finish();
    }

    public void vToast(String msg) {
        UIUtils.showToast(msg);
    }

    public void vToastError(String msg) {
        DialogUtils.Error(this, msg);
    }

    public void setViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * setViewVisible(view, false) and setViewGone(view, true) both give GONE, never INVISIBLE.
     */
    public void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setViewGone(View view) {
        view.setVisibility(View.GONE);
    }

    public void setViewGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public void setTvText(TextView textView, String text) {
        textView.setText(text);
    }

    public String getTvText(TextView textView) {
        return StringUtils.getTextViewText(textView);
    }

    /**
     * onStart calls this again after every onStop, so a second call does nothing.
     */
    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested. For example, if CAMERA is granted
            // and storage is not, only storage is requested; if all are granted, the listener is
            // told at once and no dialog appears.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            mPermissionListener = listener;
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers with another request code, or with no listener waiting, are left alone.
        if (requestCode != REQUEST_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // permissions and grantResults are parallel arrays, so index i names the permission of
        // result i. An empty grantResults leaves denied empty, and the listener then gets
        // onGranted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }
}
