/*
 * Shows the invitation page, which has close, back and share buttons and no presenter. Close and
 * back finish the activity, and share passes the rl_content container to ScreenshotUtil.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.utils.ScreenshotUtil;

/**
 * describe : 邀请有礼
 */

public class InvitationActivity extends NMBaseActivity {

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * No presenter is used, and nothing in this class reads one.
     */
    @Override
    protected NMBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invitation;
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_share:
                // Passes rlContent, the only bound field, together with this activity.
                ScreenshotUtil.saveScreenshotFromView(rlContent, this);
                break;
        }
    }
}
