// Stand-in for com.smarteist.autoimageslider (the Android Auto Image Slider library), which the
// Maven registry here does not serve; written for this app with only the members it uses.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager of the slides from a {@link SliderViewAdapter} that can advance by itself every
 * {@link #getScrollTimeInSec()} seconds, wrapping from the last slide back to the first.
 */
public class SliderView extends FrameLayout {

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 0) {
                int next = (pager.getCurrentItem() + 1) % count;
                pager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };
    private int scrollTimeInSec = 2;
    private boolean autoCycling;
    private IndicatorAnimations indicatorAnimation = IndicatorAnimations.SLIDE;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the adapter's slides, starting from the first. */
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        final Bridge bridge = new Bridge(sliderAdapter);
        sliderAdapter.onDataSetChanged = new Runnable() {
            @Override
            public void run() {
                bridge.notifyDataSetChanged();
            }
        };
        pager.setAdapter(bridge);
    }

    /** Stored only: this stand-in draws no page indicator. */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
        indicatorAnimation = animation;
    }

    /** Stored only: pages change with the ViewPager's own slide. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    /** Seconds between automatic page changes; takes effect from the next change. */
    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    /** Advances the page every scrollTimeInSec seconds until the view leaves the window. */
    public void startAutoCycle() {
        autoCycling = true;
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            handler.removeCallbacks(advance);
            handler.postDelayed(advance, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    /** Pages the view holders of a SliderViewAdapter; each page's key is its holder. */
    private static final class Bridge extends PagerAdapter {
        private final SliderViewAdapter<?> adapter;

        Bridge(SliderViewAdapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SliderViewAdapter.ViewHolder holder = adapter.createAndBind(container, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((SliderViewAdapter.ViewHolder) object).itemView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((SliderViewAdapter.ViewHolder) object).itemView;
        }

        /** Every page is rebuilt when the data changes. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
