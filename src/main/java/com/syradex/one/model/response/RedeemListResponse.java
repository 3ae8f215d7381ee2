/*
 * Parameterizes LKBaseResponse with DataBeanX, which holds paging counters, a title and a list of
 * its own nested DataBean items.
 */
package com.syradex.one.model.response;

import java.util.List;

public class RedeemListResponse extends LKBaseResponse<RedeemListResponse.DataBeanX> {


    public static class DataBeanX {
        public int totalPages;
        public int size;
        public int page;
        public String title;
        public List<DataBean> data;

        /**
         * Item fields keep their snake_case names; goods_price is a double while every other
         * numeric field is an int.
         */
        public static class DataBean {
            public int id;
            public String goods_title;
            public String goods_img;

            public int num;
            public int delete_flag;
            public int is_open;

            public int goods_type;
            public int sort;
            public int is_tuijian;
            public int goods_id;
            public double goods_price;

        }
    }
}
