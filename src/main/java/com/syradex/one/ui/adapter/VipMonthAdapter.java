/*
 * Shows month plans in two layouts: item type 0 uses the plain layout and type 1 the recommend
 * layout. Both are bound by one convert, so they must share the view IDs it looks up. mSelect
 * holds the highlighted adapter position, starting at -1 for none. Taps on view_parent are
 * reported as child clicks.
 */
package com.syradex.one.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseShopsDays;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.utils.StringUtils;

import java.util.List;

/**
 * @ClassName: VipMonthAdapter
 * @Description: 个人中心-VIP月份
 */
public class VipMonthAdapter extends BaseMultiItemQuickAdapter<ExerciseShopsDays,BaseViewHolder> {
    /**
     * -1 never equals an adapter position, so no row is highlighted until setSelect stores a real
     * one.
     */
    private int mSelect = -1;

    public VipMonthAdapter(List<ExerciseShopsDays> data) {
        super(data);
        // Each item's type value picks its layout. Because convert looks up tv_month, tv_price,
        // tv_price_dw, btn_bg, view_bg and view_parent unconditionally, both layouts need all of
        // them.
        addItemType(0, R.layout.item_vip_month);
        addItemType(1, R.layout.item_vip_month_recommend);
    }

    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int select) {
        mSelect = select;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseShopsDays item) {
        helper.setText(R.id.tv_month,item.name)
                .setText(R.id.tv_price, StringUtils.numberFormat(item.real_price));
        RoundButton btnBg = (RoundButton)helper.getView(R.id.btn_bg);
        ImageView viewBg = (ImageView)helper.getView(R.id.view_bg);
        // With mSelect = 1, the second row gets a light stroke, a visible overlay and gold price
        // text. Every other row gets the gray stroke, a hidden overlay and the default VIP text
        // color.
        if(mSelect == helper.getAdapterPosition())
        {
            btnBg.setStrokeColor(mContext.getResources().getColor(R.color.color_FCE5CA));
            viewBg.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.color_E7B488))
                    .setTextColor(R.id.tv_price_dw, mContext.getResources().getColor(R.color.color_E7B488));
        }
        else
        {
            btnBg.setStrokeColor(mContext.getResources().getColor(R.color.color_DFDFDF));
            viewBg.setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.vip_text_color))
                    .setTextColor(R.id.tv_price_dw, mContext.getResources().getColor(R.color.vip_text_color));
        }
        helper.addOnClickListener(R.id.view_parent);
    }
}
