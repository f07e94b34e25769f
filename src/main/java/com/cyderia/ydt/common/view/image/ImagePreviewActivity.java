/*
 * Reads the picture list, start index and animation flag from the intent, then drives a ViewPager
 * whose pages are ImageViews tagged with their position. The current index follows page changes
 * and is shown as a counter. The back key and a page tap both close through finishPreview, which a
 * one-shot flag keeps from running twice.
 */
package com.cyderia.ydt.common.view.image;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyderia.ydt.common.activity.BaseFinderActivity;
import com.cyderia.ydt.common.view.ImageLoader;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of one or more pictures, swiped through in a pager. The starter passes the
 * list under "IMAGE_INFO", the first picture shown under "CURRENT_ITEM" and, under
 * "FINISH_ANIMATION", whether closing shrinks the picture back into the view it was tapped in.
 * A tap on the picture or the back key closes the preview.
 */
public class ImagePreviewActivity extends BaseFinderActivity<ImagePreviewViewFinder> {
    private static final String IMAGE_INFO = "IMAGE_INFO";
    private static final String CURRENT_ITEM = "CURRENT_ITEM";
    private static final String FINISH_ANIMATION = "FINISH_ANIMATION";
    private static final int ANIMATION_DURATION = 200;

    private List<ImageInfo> imageInfoList;
    private int currentItem;
    private boolean finishAnimation;
    private boolean finishing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A starter with no extras or no list gets an empty list, so the pager and counter still
        // work.
        imageInfoList = extras == null ? null : (List<ImageInfo>) extras.getSerializable(IMAGE_INFO);
        if (imageInfoList == null) {
            imageInfoList = new ArrayList<>();
        }
        // Defaults to the first picture; FINISH_ANIMATION defaults to closing without animation.
        currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);
        finishAnimation = getIntent().getBooleanExtra(FINISH_ANIMATION, false);

        viewFinder.viewPager.setAdapter(new ImagePagerAdapter());
        // The page-change listener is added only after this, so the counter for the starting page
        // comes from the direct showPosition call.
        viewFinder.viewPager.setCurrentItem(currentItem);
        showPosition();
        viewFinder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                showPosition();
            }
        });
    }

    private void showPosition() {
        // The counter is one-based: index 2 of 5 shows 3/5, and an empty list shows 1/0.
        viewFinder.tvPager.setText((currentItem + 1) + "/" + imageInfoList.size());
    }

    @Override
    public void onBackPressed() {
        finishPreview();
    }

    /**
     * Shrinks the current picture onto the tapped view's size and position, if the starter asked
     * for it, then closes without the system transition.
     */
    private void finishPreview() {
        if (finishing) {
            return;
        }
        // Set before any work, so a second tap or back press during the 200 ms animation does
        // nothing.
        finishing = true;
        // ViewPager keeps just the pages near the current one, so the tagged page can be absent;
        // the Integer tag is matched with equals.
        View page = viewFinder.viewPager.findViewWithTag(currentItem);
        if (!finishAnimation || page == null || page.getWidth() == 0 || page.getHeight() == 0
                || currentItem >= imageInfoList.size()) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        ImageInfo info = imageInfoList.get(currentItem);
        int[] location = new int[2];
        page.getLocationInWindow(location);
        // The scale maps the whole page onto the tapped view: a 1080-pixel-wide page and a
        // 270-pixel view give 0.25.
        float scaleX = (float) info.getImageViewWidth() / page.getWidth();
        float scaleY = (float) info.getImageViewHeight() / page.getHeight();
        // Moves the page centre onto the view centre, both in window coordinates: a view at x 100
        // with width 200 has centre 200, and a page at 0 with width 1080 has centre 540, so toX is
        // -340.
        float toX = info.imageViewX + info.getImageViewWidth() / 2f - (location[0] + page.getWidth() / 2f);
        float toY = info.imageViewY + info.getImageViewHeight() / 2f - (location[1] + page.getHeight() / 2f);
        // The background fades over the same 200 ms while the page shrinks.
        viewFinder.rootView.animate().alpha(0).setDuration(ANIMATION_DURATION);
        page.animate().scaleX(scaleX).scaleY(scaleY).translationX(toX).translationY(toY)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The tag lets finishPreview find the page of the current picture.
            imageView.setTag(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishPreview();
                }
            });
            // Pages load the full-size address, not the thumbnail; an empty address leaves a blank
            // page.
            ImageLoader.load(imageView, ImagePreviewActivity.this, imageInfoList.get(position).getBigImageUrl());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
