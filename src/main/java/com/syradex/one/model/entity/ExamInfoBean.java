package com.syradex.one.model.entity;

import java.util.List;

/**
 * 本类用途：测试题目
 */
public class ExamInfoBean {

    /**
     * id : 1
     * exam_title : kid_ex_100
     * exam_bg :
     * exam_desc : null
     * sale_price : 0
     * real_price : 0
     * sale_num : 111
     * is_open : 1
     * delete_flag : 0
     * add_time : 2018-07-09 17:19:18
     * update_time : 2018-07-09 17:19:18
     * is_free : 0
     * type : 1
     * is_tuijian : 0
     * sort : 10
     * is_buy : 0
     * is_redeem : 0
     * base_num : 12
     * userquestionList : null
     */

    public int id;
    public String exam_title;
    public String exam_img;
    public String exam_bg;
    /**
     * This field is typed as Object, so callers must check the runtime type before using it.
     */
    public Object exam_desc;
    /**
     * Prices are Strings here, unlike the numeric prices in the other beans.
     */
    public String sale_price;
    public String real_price;
    public int sale_num;
    public int is_open;
    public int delete_flag;
    public String add_time;
    public String update_time;
    public int is_free;
    public int type;
    public int is_tuijian;
    public int sort;
    public int is_buy;
    public int is_redeem;
    public int base_num;
    public List<QuestionListBean> questionList;
    public List<UserquestionListBean> userquestionList;
}
