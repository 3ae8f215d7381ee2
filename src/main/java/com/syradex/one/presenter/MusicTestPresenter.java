/*
 * Runs a music test for one test id, from start to result. getTestStart opens login if the user is
 * not logged in. Otherwise it asks the server whether this user has already finished the test: if
 * so it fetches the result, and if not it shows step 1, loads the test details and the first
 * question. postAnswerData sends each choice, and the reply either names the next question to load
 * or marks the test finished, which leads to getTestResultData. A failed start with code 161 opens
 * the pay screen for the same id through onIntentPay.
 */
package com.syradex.one.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.TestAnswerResponse;
import com.syradex.one.model.response.TestDetailResponse;
import com.syradex.one.model.response.TestQuestionResponse;
import com.syradex.one.model.response.TestResultResponse;
import com.syradex.one.model.response.TestStartResponse;
import com.syradex.one.presenter.view.IMusicTestView;
import com.syradex.one.ui.activity.order.PayDetailActivity;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;

/**
 *  音乐测试
 */
public class MusicTestPresenter extends NMBasePresenter<IMusicTestView> {

    public MusicTestPresenter(IMusicTestView view) {
        super(view);
    }

    /*
    获取测试详情
     */
    public void getTestDetailData(int eId){
        addSubscription(mApiService.getTestDetailData(eId), new LKSubscriberCallback<TestDetailResponse.DataBean>() {
            @Override
            protected void onSuccess(TestDetailResponse.DataBean dataBean) {
                mView.setMusicTestDetailData(dataBean);
            }
        });
    }

    //获取测试开始数据
    private int eId;
    /**
     * A user who is not logged in is sent to login and nothing is requested, so the caller must
     * invoke this again after login.
     */
    public void getTestStart(int eId){
        if(!LoginUtils.isLogin()){
            LoginUtils.startLogin(NMBaseActivity.getCurrentActivity());
            return;
        }
        this.eId=eId;
        // This loading dialog is hidden when the start call completes, and again when a question
        // request started from here completes.
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.getTestStart(eId), new LKSubscriberCallback<TestStartResponse.DataBean>() {
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }

            @Override
            protected void onSuccess(TestStartResponse.DataBean dataBean) {
                // An is_finish of 1 means the server already holds a result, so the question step
                // is skipped.
                if(dataBean.userExamInfo.is_finish==1){//已经得到结果
                    getTestResultData(eId,"");
                }else{
                    mView.showStepPart(1);
                    getTestDetailData(eId);
                    // The first question to show is the one named in the start response's
                    // questionInfo, not a fixed id.
                    getQuestion(eId,dataBean.questionInfo.id);
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<TestStartResponse.DataBean> response) {
                // Code 161 is acted on only when the response carries a message; with an empty
                // message any code gets the generic error dialog.
                if(!TextUtils.isEmpty(response.getMsg())){
                    if(response.getCode()== 161){//未购买
                        onIntentPay(String.valueOf(eId),NMBaseActivity.getCurrentActivity());
                    }else{
                        DialogUtils.Error(NMBaseActivity.getCurrentActivity(),response.getMsg());
                    }
                }else{
                    DialogUtils.Error(NMBaseActivity.getCurrentActivity(),"接口错误");
                }
            }
        });
    }
    public void getQuestion(int eId,int questionId){
        addSubscription(mApiService.getQuestionData(eId,questionId), new LKSubscriberCallback<TestQuestionResponse.DataBean>() {
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }

            @Override
            protected void onSuccess(TestQuestionResponse.DataBean dataBean) {
                mView.setQuestionData(dataBean.questionInfo);
            }
        });
    }

    /*
    提交答案
     */
    public void postAnswerData(int eId,int questionId,int selectId){
        addSubscription(mApiService.getAnswerData(eId,questionId,selectId), new LKSubscriberCallback<TestAnswerResponse.DataBean>() {
            @Override
            protected void onSuccess(TestAnswerResponse.DataBean dataBean) {
                // Here is_finish is a boolean, while the start response uses an int compared with
                // 1.
                if(dataBean.is_finish){
                    getTestResultData(eId,"");
                }else{
                    getQuestion(eId,dataBean.next_question_id);
                }
            }
        });
    }

    /*
   结果
    */
    public void getTestResultData(int eId, String uuid){
        addSubscription(mApiService.getTestResultData(eId), new LKSubscriberCallback<TestResultResponse.DataBean>() {
            @Override
            protected void onSuccess(TestResultResponse.DataBean dataBean) {
                mView.showStepPart(2);
                String levelP;
                // levelP is 100 minus the score, except a perfect score maps to 1 instead of 0:
                // with an integer score of 85 the label is "15%", and a score of 100 gives "1%".
                if(dataBean.userExamInfo.score==100){
                    levelP="1";
                }else{
                    levelP=100-dataBean.userExamInfo.score+"";
                }
                mView.setTestResultData(dataBean.userExamInfo.level_title,levelP+"%");
                mView.setResultData(dataBean.userExamInfo);
            }
        });
    }


    /**
     * Packs the id and pay type 2 into an IntentPayEntity, stored under "$class_body" in a Bundle
     * that goes in the "$props" extra, and starts PayDetailActivity. PayDetailPresenter sends that
     * type with the id when it requests the order.
     */
    public void onIntentPay(String classID, Context context) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        // 把参数封装进实体
        Bundle b = new Bundle();
        IntentPayEntity p = new IntentPayEntity();
        p.setId(classID);
        p.setPayType(2);
        b.putSerializable("$class_body", p);
        intent.putExtra("$props", b);
        context.startActivity(intent);
    }
}
