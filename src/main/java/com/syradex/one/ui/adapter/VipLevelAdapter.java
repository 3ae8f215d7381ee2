/*
 * Lists VIP difficulty levels, with an icon chosen by row position and a selection mark. mSelect
 * is a map keyed by the row position as a decimal string. Only the presence of a key is checked,
 * never its value, so several levels can be marked at once. getSelect returns the live map, so
 * callers can change it directly, but rows update only after the adapter rebinds them.
 */
package com.syradex.one.ui.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.ExerciseShopsDifficulty;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class VipLevelAdapter extends BaseQuickAdapter<ExerciseShopsDifficulty,BaseViewHolder> {

    /**
     * Keys are positions such as "0" or "2". Hashtable does not accept null keys or values.
     */
    private Map<String,String> mSelect = new Hashtable<>();

    public VipLevelAdapter(List<ExerciseShopsDifficulty> data) {
        super(R.layout.item_vip_level, data);
    }

    public Map<String, String> getSelect() {
        return mSelect;
    }

    /**
     * Replaces the map that convert reads. It must not be null, because convert calls containsKey
     * on it.
     */
    public void setSelect(Map<String, String> select) {
        mSelect = select;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExerciseShopsDifficulty level) {
        TextView textView = (TextView)baseViewHolder.getView(R.id.tv_name);
        textView.setText(level.name);
        ImageView imageLevel = (ImageView)baseViewHolder.getView(R.id.iv_level);
        ImageView imageSelect = (ImageView)baseViewHolder.getView(R.id.iv_select);
        // Only positions 0 to 2 have an icon. For position 3 or later no image is set, so the view
        // keeps its previous drawable.
        switch (baseViewHolder.getAdapterPosition())
        {
            case 0:
                imageLevel.setImageResource(R.mipmap.icon_vip_level_1);
                break;
            case 1:
                imageLevel.setImageResource(R.mipmap.icon_vip_level_2);
                break;
            case 2:
                imageLevel.setImageResource(R.mipmap.icon_vip_level_3);
                break;
        }
        // If the map holds "1", the second row shows the pressed mark in 17sp bold text, and the
        // other rows get the normal mark in 15sp regular text.
        if(mSelect.containsKey(String.valueOf(baseViewHolder.getAdapterPosition())))
        {
            imageSelect.setImageResource(R.mipmap.btn_vip_select_pre);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else
        {
            imageSelect.setImageResource(R.mipmap.btn_vip_select_nor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
