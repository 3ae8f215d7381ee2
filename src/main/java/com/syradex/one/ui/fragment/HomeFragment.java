/*
 * Shows the home screen: an auto-playing banner, a horizontal row of recommended tests, a course
 * list, a three-column album grid and fixed image tiles. initData builds the adapters with empty
 * lists, and loadData hands fetching to the presenter. The presenter calls back through the
 * set...Data methods to fill each section, and through showError or loadDataCompleted to switch
 * the state view over the content frame. Banner, recommend and tile clicks each start another
 * activity, with tests going through startTest. Pull-to-refresh and three bus events ask the
 * presenter to load again.
 */
package com.syradex.one.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.refreshlayout.BGARefreshLayout;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.model.entity.BannerEntity;
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.model.entity.MusicExamEntity;
import com.syradex.one.model.event.PaySuccessEvent;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.model.event.TabRefreshEvent;
import com.syradex.one.model.response.MainPageDataResponse;
import com.syradex.one.presenter.HomeFragmentPresenter;
import com.syradex.one.presenter.view.IHomeFragmentView;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.ui.activity.home.MyMusicClassListActivity;
import com.syradex.one.ui.activity.home.NMAfterClassListActivity;
import com.syradex.one.ui.activity.home.NMMusicAlbumActivity;
import com.syradex.one.ui.activity.home.NMRedeemListActivity;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.adapter.MainAlbumListAdapter;
import com.syradex.one.ui.adapter.MainCourseListAdapter;
import com.syradex.one.ui.adapter.MainRecommendAdapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.NetWorkUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends NMBaseFragment<HomeFragmentPresenter> implements
        BGARefreshLayout.BGARefreshLayoutDelegate,
        IHomeFragmentView {

    @Bind(R.id.main_banner)
    Banner mBanner;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @Bind(R.id.rv_music_course)
    RecyclerView rvMusicCourse;
    @Bind(R.id.rv_music_album)
    RecyclerView rvMusicAlbum;
    @Bind(R.id.iv_exercise_item)
    ImageView ivExerciseItem;
    @Bind(R.id.iv_exchange_item)
    ImageView ivExchangeItem;
    @Bind(R.id.iv_recommend_item_one)
    ImageView ivRecommendItemOne;

    /**
     * These adapters start with empty lists and are filled by the presenter callbacks through
     * setNewData.
     */
    protected MainAlbumListAdapter mMainAlbumListAdapter;
    protected MainRecommendAdapter mMainRecommendAdapter;
    /**
     * Stays null until the first setMusicCourseDatas call, which creates it through initCourse.
     */
    private MainCourseListAdapter mMainCourseAdapter;

    /**
     * Entities behind the banner pages. The click listener indexes this list by page position, so
     * setBannerData replaces it together with the banner update.
     */
    private List<BannerEntity> bannersBeans = new ArrayList<>();
    /**
     * Nothing here ever fills this list, so the banner starts from an empty list until
     * setBannerData supplies entities.
     */
    private ArrayList<String> banners = new ArrayList<>();


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }


    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    /**
     * Loading, retry and content states are shown inside the content frame rather than over the
     * whole fragment.
     */
    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBanner();
    }

    @Override
    public void initData() {

        // Child clicks react only to the album background view. The bean at that position supplies
        // the album id, which is passed to the album screen in a nested bundle under "$props".
        mMainAlbumListAdapter = new MainAlbumListAdapter(mActivity, R.layout.item_music_album, new ArrayList<MusicAlbumBean>());
        mMainAlbumListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MusicAlbumBean albumListBean = mMainAlbumListAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_album_bg:
                        //音乐专辑
                        Intent intent = new Intent(mActivity, NMMusicAlbumActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$album_id", albumListBean.id);
                        intent.putExtra("$props", bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        rvMusicAlbum.addItemDecoration(new SpaceItemDecoration(24, 3, true));
        rvMusicAlbum.setAdapter(mMainAlbumListAdapter);

        // Tapping an item's root view starts the test whose id that item's entity carries.
        mMainRecommendAdapter = new MainRecommendAdapter(mActivity, R.layout.item_main_recommend, new ArrayList<MusicExamEntity>());
        mMainRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_root:
                        startTest(mMainRecommendAdapter.getData().get(position).getId());
                        break;
                }
            }
        });
        rvRecommend.addItemDecoration(new SpaceItemDecoration(12, 1, false));
        rvRecommend.setAdapter(mMainRecommendAdapter);

        //用来定义RecyclerView的排列顺序
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        // Recommended tests scroll sideways. Courses and albums scroll vertically with nested
        // scrolling turned off, so the outer page scrolls them as one.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(linearLayoutManager);

        rvMusicCourse.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMusicCourse.setNestedScrollingEnabled(false);

        // Albums are laid out three per row, and auto-measure lets the grid size itself to its
        // content.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvMusicAlbum.setLayoutManager(gridLayoutManager);
        rvMusicAlbum.setNestedScrollingEnabled(false);


        // Retry asks the presenter again without showing the loading state, unlike loadData.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.loadData();
            }
        });


    }

    /**
     * Each call makes a new adapter with an empty list and sets it on the course list, replacing
     * any earlier adapter.
     */
    private void initCourse() {
        mMainCourseAdapter = new MainCourseListAdapter(mActivity, R.layout.item_course_list, new ArrayList<MainPageDataResponse.DataBean.CourseListBean>());
        rvMusicCourse.setAdapter(mMainCourseAdapter);
    }

    @Override
    public void loadData() {
        // The loading state is shown first, and the presenter's later callbacks switch it to
        // content or retry.
        mStateView.showLoading();
        mPresenter.loadData();
    }


    private void setBanner() {

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // For example, a url ending in "?id=2" splits on "=" into two pieces, so targetId
                // is "2", the url contains "id=2" and the test screen opens with type 2. For
                // "?id=7", the course player gets class id "7" instead. A url without "=", or with
                // a non-numeric id on the test path, throws, and the catch leaves the click with
                // no effect.
                BannerEntity bannerEntity = bannersBeans.get(position);
                try {
                    String targetId = bannerEntity.getUrl().split("=")[1];

                    //考试类型
                    if (bannerEntity.getUrl().contains("id=2")) {
                        startTest(Integer.parseInt(targetId));
                    } else {//课程
                        Intent intent = new Intent(getContext(), NMVideoPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$class_id", targetId);
                        intent.putExtra("$props", bundle);

                        getContext().startActivity(intent);
                    }

                    KLog.i("OnBannerClick:" + "position:" + position);
                } catch (Exception e) {
                }
            }
        });

        mBanner.setBannerStyle(1);
        mBanner.setImages(banners);
        // Pages arrive as BannerEntity objects from update. Anything that fails the cast or has an
        // empty src gets the bundled banner image, and both cases are drawn with corner radius 12.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                KLog.i("path:", path);
                String url = "";
                try {
                    BannerEntity bannerEntity = (BannerEntity) path;
                    url = bannerEntity.getSrc();
                } catch (Throwable e) {
                    KLog.e(e.getStackTrace());
                }
                KLog.i("url:", url);
                if (!TextUtils.isEmpty(url)) {
                    GlideUtils.loadRoundCorner(UIUtils.getContext(), url, 12, imageView);
                } else {
                    GlideUtils.loadRoundCorner(UIUtils.getContext(), R.mipmap.banner_01, 12, imageView);
                }
            }
        });

        mBanner.setBannerAnimation(Transformer.Default);
        // Pages advance every five seconds, and onStart and onStop resume and pause this.
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(5 * 1000);
        mBanner.setIndicatorGravity(6);
        mBanner.start();

    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, only an error dialog is shown and no request is made.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            DialogUtils.Error(mActivity, "网络不可用!");
            return;
        }
        // A refresh reloads the page data and the album list as two separate presenter calls.
        mPresenter.getHomePageData(false);
        mPresenter.getMusicAlbumList();
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void setBannerData(List<BannerEntity> bannerData) {
        // The list is kept so that banner clicks resolve against the same entities the pages were
        // built from.
        bannersBeans = bannerData;
        mStateView.showContent();
        mBanner.update(bannersBeans);
    }

    @Override
    public void setRecommendData(List<MusicExamEntity> recommendData) {

        // With exactly one recommendation, it is also shown as a single large image, and the
        // iv_recommend_item_one click case reads that item at index 0. With any other count, the
        // image is hidden.
        if (recommendData.size() == 1) {
            ivRecommendItemOne.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundCorner(getContext(), recommendData.get(0).getExam_img(), 12, ivRecommendItemOne);
        } else {
            ivRecommendItemOne.setVisibility(View.GONE);
        }
        mMainRecommendAdapter.setNewData(recommendData);
        mMainRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMusicCourseDatas(List<MainPageDataResponse.DataBean.CourseListBean> datas) {
        initCourse();
        mMainCourseAdapter.setNewData(datas);
        mMainCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMusicExerciseData(String imageUrl) {
        // A URL is loaded as is, while the resource overload draws the image with corner radius
        // 12.
        GlideUtils.load(mActivity, imageUrl, ivExerciseItem);
    }


    @Override
    public void setMusicExerciseData(int imageResId) {
        GlideUtils.loadRoundCorner(mActivity, imageResId, 12, ivExerciseItem);
    }

    @Override
    public void setExchangeAreaData(String imageUrl) {

    }

    @Override
    public void setExchangeAreaData(int imageResId) {
        GlideUtils.loadRoundCorner(mActivity, imageResId, 12, ivExchangeItem);
    }

    @Override
    public void loadDataCompleted() {
        mStateView.showContent();
    }

    @Override
    public void setMusicAlbumListData(List<MusicAlbumBean> mainDatas) {
        mMainAlbumListAdapter.setNewData(mainDatas);
        mMainAlbumListAdapter.notifyDataSetChanged();
    }

    /**
     * Called through the binder's debouncing listeners for all four ids. The recommend case relies
     * on setRecommendData showing that image only when exactly one item exists.
     */
    @OnClick({R.id.iv_recommend_item_one, R.id.tv_more_2, R.id.iv_exercise_item, R.id.iv_exchange_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recommend_item_one:
                startTest(mMainRecommendAdapter.getData().get(0).getId());
                break;
            case R.id.tv_more_2:
                goToAct(MyMusicClassListActivity.class, null);
                KLog.i("查看更多音乐馆内容...");
                break;
            case R.id.iv_exercise_item:
                goToAct(NMAfterClassListActivity.class, null);
                break;
            case R.id.iv_exchange_item://兑换专区
                KLog.i("打开兑换专区页面");
                Intent startIntent = new Intent(mActivity, NMRedeemListActivity.class);
                startActivity(startIntent);
                break;
        }
    }

    /**
     * The id goes into the bundle under "$test_type" for the test screen. Banner clicks, recommend
     * items and the single recommend image all pass their ids through here.
     */
    private void startTest(int testType) {
        Bundle bundle = new Bundle();
        bundle.putInt("$test_type", testType);
        goToAct(MusicTestActivity.class, bundle);
    }

    /**
     * 在onStart中注册该view的事件订阅者。
     */
    @Override
    public void onStart() {
        super.onStart();
        // Auto play runs only while the fragment is started, and onStop pauses it.
        mBanner.startAutoPlay();
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        // The fragment is unregistered here so that bus events stop reaching it once it is
        // destroyed.
        unregisterEventBus(this);
        super.onDestroy();
    }


    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        // Only a refresh for tab index 0 reloads this page. Events for other tabs are ignored, and
        // if the presenter is null nothing is loaded.
        if (mPresenter != null && event.item == 0) {
            KLog.i(" HomeFragment 接收 TabRefreshEvent 开始播放");
            mPresenter.loadData();
        }
    }


    //接收消息---接收课程支付以及充值成功,重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(PaySuccessEvent event) {
        // Any payment success reloads the page without showing the loading state first.
        if (mPresenter != null) {
            KLog.i("HomeFragment 接收 PaySuccessEvent " + "接收课程支付以及充值成功,重新加载数据");
            mPresenter.loadData();
        }
    }

    //接收消息---接收课程兑换成功,重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RedeemEvent event) {
        // A successful redemption reloads the page the same way, also without showing the loading
        // state.
        if (mPresenter != null) {
            KLog.i("HomeFragment 接收 RedeemEvent " + "接收课程兑换成功,重新加载数据");
            mPresenter.loadData();
        }
    }

}
