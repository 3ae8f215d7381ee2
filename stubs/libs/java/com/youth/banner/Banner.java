// Stand-in for youth Banner 1.x (not served for the support library): only the members this app
// calls, written from its callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Images in a ViewPager, loaded by the ImageLoader, with a row of dots at the bottom and
 * auto-play every delayTime ms (wrapping back to the first image).
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler();
    private List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = 6;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        addView(mIndicator);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** 0 shows no indicator, any other style shows the dots. */
    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
    }

    public void setImages(List<?> images) {
        mImages = new ArrayList<Object>(images);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    /** 5 left, 6 centre, 7 right. */
    public void setIndicatorGravity(int indicatorGravity) {
        mIndicatorGravity = indicatorGravity;
    }

    /** Shows the images set so far and starts auto-play if it is on. */
    public void start() {
        mViewPager.setAdapter(new ImageAdapter());
        buildIndicator();
        if (mAutoPlay) {
            startAutoPlay();
        }
    }

    public void update(List<?> images) {
        setImages(images);
        start();
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        mHandler.postDelayed(mTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        int gravity = mIndicatorGravity == 5 ? Gravity.LEFT : mIndicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        int dp = Math.round(getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | gravity);
        lp.setMargins(10 * dp, 0, 10 * dp, 10 * dp);
        mIndicator.setLayoutParams(lp);
        if (mBannerStyle == 0 || mImages.size() < 2) {
            return;
        }
        for (int i = 0; i < mImages.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(8 * dp, 8 * dp);
            dotLp.setMargins(3 * dp, 0, 3 * dp, 0);
            mIndicator.addView(view, dotLp);
        }
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
