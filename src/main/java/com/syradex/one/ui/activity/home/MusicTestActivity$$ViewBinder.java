/*
 * Connects MusicTestActivity's annotated view fields and click handlers to the inflated layout.
 * bind looks up each id in the source through the Finder, casts the view to the field's declared
 * type and stores it on the target. For clickable ids it also attaches a listener that forwards to
 * one of the target's two onViewClicked overloads. unbind later clears every field that bind set,
 * so bind must run before any field is read.
 */
package com.syradex.one.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;
import com.syradex.one.ui.widget.shine.ShineTextView;

/**
 * Sits in the activity's package, which lets it assign the activity's package-private fields
 * directly.
 */
public class MusicTestActivity$$ViewBinder<T extends MusicTestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup fails with its description string when the id is absent from source.
     * The cast that follows fails with the same text when the view has a different type, so a
     * layout change reports which field broke.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the ids that need both a field and a listener, so the one view found gets
        // both the cast and the click listener.
        View view;
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvStartDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_desc, "field 'tvStartDesc'"), R.id.tv_start_desc, "field 'tvStartDesc'");
        target.tvCurNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cur_num, "field 'tvCurNum'"), R.id.tv_cur_num, "field 'tvCurNum'");
        target.tvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.tvQuestionContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_question_content, "field 'tvQuestionContent'"), R.id.tv_question_content, "field 'tvQuestionContent'");
        // btn_next_q is looked up once and serves both the btnNextQ field and the click handler;
        // its description names both uses, so a missing view reports each of them.
        view = (View) finder.findRequiredView(source, R.id.btn_next_q, "field 'btnNextQ' and method 'onViewClicked'");
        target.btnNextQ = (Button) finder.castView(view, R.id.btn_next_q, "field 'btnNextQ'");
        // DebouncingOnClickListener drops any click on a bound view that comes before the main
        // thread runs the re-enable posted by the previous click. Fast double taps on the next
        // button therefore reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can branch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.ivTitle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'");
        target.tvResultA = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_result_a, "field 'tvResultA'"), R.id.tv_result_a, "field 'tvResultA'");
        target.tvResultB = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_result_b, "field 'tvResultB'"), R.id.tv_result_b, "field 'tvResultB'");
        target.rlStartPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_start_part, "field 'rlStartPart'"), R.id.rl_start_part, "field 'rlStartPart'");
        target.rvMedia = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_media, "field 'rvMedia'"), R.id.rv_media, "field 'rvMedia'");
        target.rvAnswer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_answer, "field 'rvAnswer'"), R.id.rv_answer, "field 'rvAnswer'");
        target.rlTestPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_test_part, "field 'rlTestPart'"), R.id.rl_test_part, "field 'rlTestPart'");
        target.rlEndPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_end_part, "field 'rlEndPart'"), R.id.rl_end_part, "field 'rlEndPart'");
        // Same pattern as btn_next_q: the start image is both a field and a click source, routed
        // to the id-based handler.
        view = (View) finder.findRequiredView(source, R.id.iv_btn_start, "field 'ivBtnStart' and method 'onViewClicked'");
        target.ivBtnStart = (ImageView) finder.castView(view, R.id.iv_btn_start, "field 'ivBtnStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shineView = (ShineTextView) finder.castView((View) finder.findRequiredView(source, R.id.shine_view, "field 'shineView'"), R.id.shine_view, "field 'shineView'");
        target.tvYingshangIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yingshang_index, "field 'tvYingshangIndex'"), R.id.tv_yingshang_index, "field 'tvYingshangIndex'");
        target.tvRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'"), R.id.tv_rank, "field 'tvRank'");
        target.tvTestResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_test_result, "field 'tvTestResult'"), R.id.tv_test_result, "field 'tvTestResult'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.tvRet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ret, "field 'tvRet'"), R.id.tv_ret, "field 'tvRet'");
        target.rlEnd2Part = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_end2_part, "field 'rlEnd2Part'"), R.id.rl_end2_part, "field 'rlEnd2Part'");
        // iv_close and tv_back have no field; they are looked up only to attach listeners, but
        // they are still required, so removing either from the layout makes bind fail.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_save_img, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // btn_save_img is wired to the no-argument onViewClicked overload, so the clicked
                // view is not passed and its id is never checked.
                target.onViewClicked();
            }
        });
    }

    /**
     * Clears the same 22 fields that bind assigned, so the activity no longer holds its views; the
     * listeners set in bind stay on the views and still reference target.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvStartDesc = null;
        target.tvCurNum = null;
        target.tvTotal = null;
        target.tvQuestionContent = null;
        target.btnNextQ = null;
        target.ivTitle = null;
        target.tvResultA = null;
        target.tvResultB = null;
        target.rlStartPart = null;
        target.rvMedia = null;
        target.rvAnswer = null;
        target.rlTestPart = null;
        target.rlEndPart = null;
        target.ivBtnStart = null;
        target.shineView = null;
        target.tvYingshangIndex = null;
        target.tvRank = null;
        target.tvTestResult = null;
        target.rvList = null;
        target.tvRet = null;
        target.rlEnd2Part = null;
    }
}
