/*
 * A full-screen photo pager built from the Intent extras. An inline PagerAdapter creates one
 * ImageView per URL in mPhotos. A page-change listener keeps the counter label in step with the
 * current page. mPhotos is shared by the adapter and showIndex, so it must hold a list before the
 * pager is given its adapter.
 */
package com.ixvera.dome.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览 EXTRA_ENLARGE_PHOTO 中的图片，从 EXTRA_ENLARGE_INDEX 开始；点图片关闭
 */
public class EnlargePhotoActivity extends BaseActivity {
    public static final String EXTRA_ENLARGE_INDEX = "enlarge_index";
    public static final String EXTRA_ENLARGE_PHOTO = "enlarge_photo";

    private ArrayList<String> mPhotos;
    private TextView tvIndex;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        mPhotos = getIntent().getStringArrayListExtra(EXTRA_ENLARGE_PHOTO);
        // Without the extra, mPhotos would stay null and getCount and showIndex would throw. An
        // empty list gives a pager with no pages instead.
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        int index = getIntent().getIntExtra(EXTRA_ENLARGE_INDEX, 0);
        tvIndex = findViewById(R.id.tv_index);
        ViewPager vpPhoto = findViewById(R.id.vp_photo);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned from
                // instantiateItem, so an identity check matches a view to its page.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(EnlargePhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.loadNetImage(EnlargePhotoActivity.this, mPhotos.get(position), R.mipmap.ic_logo, imageView);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the ImageView that instantiateItem returned, so removing it undoes
                // that addView.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The pager jumps to the start page without animation. The label is then set directly, so
        // it shows even when no page change is reported for the start position.
        vpPhoto.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero-based and the label is one-based. With 5 photos, position 2 reads
        // "3/5".
        tvIndex.setText((position + 1) + "/" + mPhotos.size());
    }
}
