/*
 * Moves a test through steps picked by int position, fed by a QuestionInfoBean, a result title and
 * content, a UserExamInfoBean and test detail data. onError is the failure path.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.QuestionInfoBean;
import com.syradex.one.model.entity.UserExamInfoBean;
import com.syradex.one.model.response.TestDetailResponse;

/**
 * 测试
 */

public interface IMusicTestView extends BaseView {
    /**
     * The int position chooses which step part is shown.
     */
    void showStepPart(int position);

    void setQuestionData(QuestionInfoBean info);

    void setTestResultData(String title, String content);

    void onError();

    void setResultData(UserExamInfoBean info);

    void setMusicTestDetailData(TestDetailResponse.DataBean info);
}
