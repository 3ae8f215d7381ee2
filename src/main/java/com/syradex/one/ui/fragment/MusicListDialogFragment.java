/*
 * Shows a bottom-anchored, full-width dialog that lists music tracks, highlights the selected one
 * and reports the user's choice through OnMusicSelectListener. The track list travels in the
 * fragment arguments set by newInstance and is copied into mDatas once the view is bound. The
 * selected index can be set before or after the view exists: mSelectIndex remembers it, and
 * processLogic hands it to the adapter when the adapter is built. Dismissal is forwarded to an
 * optional external listener.
 */
package com.syradex.one.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syradex.one.R;
import com.syradex.one.model.entity.MusicBean;
import com.syradex.one.ui.adapter.MusicListDialogAdapter;
import com.syradex.one.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicListDialogFragment extends DialogFragment  {

    private List<MusicBean> mDatas = new ArrayList<>();

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_music_count)
    TextView tvMusicCount;
    private MusicListDialogAdapter mAdapter;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Remembers the selection until the adapter exists; it is 0 by default.
     */
    private int mSelectIndex;


    //通过回调通知选中的音乐
    public OnMusicSelectListener onMusicSelectListener;

    public interface OnMusicSelectListener {
        void onMusicChoose(MusicBean musicBean);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen theme without a title bar; the window size is set later in onResume.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (null != dialog){
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialogSlideAnim);
        }
        // Anchors the window to the bottom edge, centred horizontally.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setAttributes(layoutParams);
        // The layout is inflated with no parent, so the window attributes, not the layout's root
        // params, decide the dialog's size.
        return inflater.inflate(R.layout.fragment_music_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        processLogic();
    }

    @Override
    public void onResume() {
        // Applied on every resume: the full screen width and a fixed height of 500dp converted to
        // pixels.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = UIUtils.dip2Px(500);
        getDialog().getWindow().setAttributes(layoutParams);

        super.onResume();
    }

    public static MusicListDialogFragment newInstance(List<MusicBean> datas){
        MusicListDialogFragment fragment = new MusicListDialogFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList("$music_list_data", (ArrayList<MusicBean>) datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void processLogic(){
        List<MusicBean> datas = getArguments().getParcelableArrayList("$music_list_data");
        mDatas.clear();
        // mDatas is cleared first so a repeated call does not duplicate tracks. The label then
        // shows the count; for example, 12 tracks gives "共 12 首".
        mDatas.addAll(datas);
        tvMusicCount.setText("共 "+datas.size()+" 首");

        mAdapter = new MusicListDialogAdapter(getActivity(), R.layout.item_music_list, mDatas);
        mAdapter.setSelectIndex(mSelectIndex);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_root:
                        // The tapped bean records its position, the highlight moves to it, the
                        // dialog closes, and then the listener receives the bean.
                        MusicBean musicBean = mDatas.get(position);
                        musicBean.index = position;
                        setSelectIndex(position);
                        dismiss();
                        onMusicSelectListener.onMusicChoose(musicBean);
                        break;
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.icon_collapse)
    public void onClick(View view) {
        dismiss();
    }

    public void setSelectIndex(int position) {
        this.mSelectIndex = position;
        // Before processLogic runs there is no adapter yet, so only mSelectIndex is stored, and it
        // is applied when the adapter is built.
        if (null != mAdapter){
            mAdapter.setSelectIndex(position);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs after the fragment's own dismiss handling.
        super.onDismiss(dialog);
        if (null != mOnDismissListener){
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setOnMusicSelectListener(OnMusicSelectListener onMusicSelectListener) {
        this.onMusicSelectListener = onMusicSelectListener;
    }
}
