/*
 * Binds each home-page section to a row holding a title, a "more" link and a nested two-column
 * grid of its courses. Each bind creates a new MainCourse01Adapter over the section's course list.
 * Its child-click handler either sends an unowned course to payment, after a login check, or opens
 * the video player. The "more" link shares one listener that opens the class list screen.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.model.entity.MusicCourseEntity;
import com.syradex.one.model.response.MainPageDataResponse;
import com.syradex.one.ui.activity.home.MyClassListActivity;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.activity.order.PayDetailActivity;
import com.syradex.one.ui.widget.GridItemDecoration;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.UIUtils;

import java.util.List;

public class MainCourseListAdapter extends BaseQuickAdapter<MainPageDataResponse.DataBean.CourseListBean, BaseViewHolder> {

    private Context mContext;

    public MainCourseListAdapter(Context context, int layoutId, @Nullable List<MainPageDataResponse.DataBean.CourseListBean> data) {
        super(layoutId, data);
        mContext = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, MainPageDataResponse.DataBean.CourseListBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        // The listener field is one instance shared by all rows, so every section's link opens the
        // same screen no matter which section was tapped.
        View tvMore1 = helper.getView(R.id.tv_more_1);
        tvMore1.setOnClickListener(clickListener);
        RecyclerView rv_music_course = (RecyclerView) helper.getView(R.id.rv_music_course);
        // A fresh layout manager with 2 spans is set on each bind. Auto-measure lets the nested
        // grid size itself to its content inside the outer list.
        MyGridLayoutManager mgm = new MyGridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        mgm.setAutoMeasureEnabled(true);
        rv_music_course.setLayoutManager(mgm);
        // With nested scrolling off, the outer list does the scrolling and the grid only grows to
        // fit.
        rv_music_course.setNestedScrollingEnabled(false);
        MainCourse01Adapter courseAdapter = new MainCourse01Adapter(mContext, R.layout.item_course_01, item.getList());
        courseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the section's own list, which is the same list that was passed
                // to the child adapter.
                MusicCourseEntity itemData = item.getList().get(position);
                switch (view.getId()) {
					case R.id.btn_action:
						// Owned or free courses do nothing in this branch and fall through the
						// break to the video player below.
						if (itemData.isHas_buy()||itemData.getIs_free()==1) {

						} else {
							// Paying requires a login. Without one, the login screen opens and the
							// payment screen is not shown.
							if(!LoginUtils.isLogin()){
								LoginUtils.startLogin(mContext);
								return;
							}
							Intent intent = new Intent(mContext, PayDetailActivity.class);
                            Bundle bundle = new Bundle();
                            IntentPayEntity payEntity = new IntentPayEntity();
                            // The payment screen receives the course id as a string and payType 1,
                            // wrapped in a Bundle under "$props".
                            payEntity.setId(String.valueOf(item.getList().get(position).getId()));
                            payEntity.setPayType(1);
                            bundle.putSerializable("$class_body", payEntity);
							intent.putExtra("$props", bundle);
                            mContext.startActivity(intent);
                            return;

                        }
                        break;
                    default:
                        break;
                }
                // Reached for the action button of an owned or free course, and for any other
                // registered child view such as the cover.
                Intent intent = new Intent(mContext, NMVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("$class_id", item.getList().get(position).getId() + "");
                intent.putExtra("$props", bundle);
                mContext.startActivity(intent);
            }
        });
        // Spacing is 18dp vertical and 10dp horizontal, converted to pixels. A recycled row keeps
        // the one it has.
        if (rv_music_course.getItemDecorationCount() == 0) {
            rv_music_course.addItemDecoration(new GridItemDecoration.Builder(mContext)
                    .verSize(UIUtils.dip2Px(18))
                    .horSize(UIUtils.dip2Px(10))
                    .build());
        }
        rv_music_course.setAdapter(courseAdapter);


    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(mContext, MyClassListActivity.class);
            // The "$props" extra is put as a null Bundle. The cast selects the Bundle overload of
            // putExtra.
            intent.putExtra("$props",(Bundle)null);
            mContext.startActivity(intent);
        }
    };
}
