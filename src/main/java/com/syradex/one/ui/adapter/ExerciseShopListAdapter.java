/*
 * Shows purchasable plans with a total price and, for plans longer than 31 days, a derived monthly
 * price. One row at a time is marked selected by adapter position. The host moves the selection
 * with setSelect and refreshes rows, and it receives taps on rl_parent through the adapter's
 * child-click listener.
 */
package com.syradex.one.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseShopList;
import com.syradex.one.ui.widget.RoundRelative;
import com.syradex.one.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ExerciseShopListAdapter extends BaseQuickAdapter<ExerciseShopList, BaseViewHolder> {

    /**
     * Starts at 0, so the first plan appears selected before any tap.
     */
    private int mSelect = 0;

    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    public ExerciseShopListAdapter(int layoutResId, List<ExerciseShopList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseShopList item) {
        helper.setText(R.id.tv_title, item.day_name)
                .setText(R.id.tv_month, "￥" + StringUtils.numberFormat(item.real_price) + "/" + item.lable);
        // Plans longer than 31 days show a monthly price: real_price is divided by 12 when the
        // label contains 年 and by 3 otherwise. For example, 360 with a 年 label formats to "30.00"
        // before StringUtils.numberFormat, and a 31-day plan takes the else branch.
        if (item.days > 31) {
            double v = item.lable.contains("年") ? item.real_price / 12.0 : item.real_price / 3.0;
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String p = decimalFormat.format(v);
            helper.setText(R.id.tv_price, "￥" + StringUtils.numberFormat(p) + "/月");
        } else {
            // Clears the monthly price so that a recycled row does not keep a price from the plan
            // it showed before.
            helper.setText(R.id.tv_price, "");
        }
        helper.addOnClickListener(R.id.rl_parent);
        RoundRelative rlParent = helper.getView(R.id.rl_parent);
        // setGone with true shows the check mark. Only the selected row gets the highlight stroke;
        // all other rows get a white stroke and no check mark.
        if (mSelect == helper.getAdapterPosition()) {
            helper.setGone(R.id.iv_select_pre, true);
            rlParent.setStrokeColor(mContext.getResources().getColor(R.color.color_FF7E6F));
        } else {
            helper.setGone(R.id.iv_select_pre, false);
            rlParent.setStrokeColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
