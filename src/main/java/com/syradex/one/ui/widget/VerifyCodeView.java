/*
 * Builds a row of equal boxes under an invisible EditText that receives the typing. After every
 * edit the text is copied one character per box, and the listener, if set, receives either the
 * full code or the partial text.
 */
package com.syradex.one.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four boxes for an SMS code. A transparent EditText on top takes the digits and the boxes show
 * them one each; the listener hears of every change.
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Drives the number of boxes, the input length cap and the completeness check alike.
     */
    private static final int COUNT = 4;

    private final TextView[] mBoxes = new TextView[COUNT];
    private final EditText mInput;
    private InputCompleteListener mListener;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(0xFF333333);
            box.setBackgroundColor(0xFFF5F5F5);
            // Width 0 with weight 1 splits the row evenly among the boxes; the height is 52dp
            // converted to px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Math.round(52 * density), 1);
            if (i > 0) {
                // Only the gaps between boxes get a margin, and there is none before the first
                // box.
                lp.leftMargin = Math.round(16 * density);
            }
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        // Added before the EditText, so the EditText lies on top and receives the touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mInput = new EditText(context);
        mInput.setBackground(null);
        // Transparent text and a hidden cursor leave the boxes as the only place the digits show.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input, such as a pasted code, is cut to COUNT characters.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < COUNT; i++) {
                    // For example, "12" fills the first two boxes and empties the others.
                    mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes are updated even when no listener is set.
                if (mListener == null) {
                    return;
                }
                // Exactly COUNT characters counts as complete; anything shorter, including empty
                // text, goes to invalidContent.
                if (code.length() == COUNT) {
                    mListener.inputCompleted(code);
                } else {
                    mListener.invalidContent(code);
                }
            }
        });
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    /** Empties the boxes so a new code can be typed. */
    public void onClearInput() {
        // This change fires the watcher too, so the boxes clear and a listener receives
        // invalidContent("").
        mInput.setText("");
    }

    public interface InputCompleteListener {
        /** All four digits are in. */
        void inputCompleted(String code);

        /** The input changed but is not complete; str is what is there now. */
        void invalidContent(String str);
    }
}
