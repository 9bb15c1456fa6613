/*
 * Shows a pair of animated GIFs, "before" and "after", in an inflated layout and lets the user
 * swap them by tapping. `init` stores the two sources. When both are non-empty, `initVideoView`
 * inflates the layout, loads the GIFs and wires up the click handling. For local content, `getGIF`
 * first assembles both GIFs off the main thread from numbered frame files in the `AppConfig` frame
 * directories, then loads the results with Glide. A swap exchanges `beforeUrl` and `afterUrl` and
 * reloads both image views, and `getSharePicture` copies the current frames into a layout that is
 * then captured as a shareable bitmap.
 */
package com.ixvera.iamin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.AppConfig;
import com.ixvera.utils.BigDecimalUtils;
import com.ixvera.utils.ProgressUtils;
import com.ixvera.utils.ScreenShotsUtils;
import com.ixvera.utils.gif.GIFEncoder;
import com.ixvera.widget.DragView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomShowView extends LinearLayout {

    public static final String TAG = "CustomShowView";


    /**
     * Draggable overlay from the inflated layout; tapping it swaps the images, and its touch start
     * and end are forwarded to `clickListener`.
     */
    private DragView drag;

    /**
     * Returns the source the before view currently shows, or "" if none was set; the value changes
     * after each swap.
     */
    public String getBeforeUrl() {
        return beforeUrl == null ? "" : beforeUrl;
    }

    public String getAfterUrl() {
        return afterUrl == null ? "" : afterUrl;
    }

    /**
     * `clickLogic` swaps these two, so each one names the source its own view was last asked to
     * show.
     */
    private String beforeUrl;
    private String afterUrl;
    /**
     * True loads the stored URLs directly; false builds local GIFs first. It also selects Glide's
     * disk cache strategy in `showGIF`.
     */
    private boolean isNet;


    private ImageView afterGif;
    private ImageView beforeGif;

    /**
     * Optional; every callback null-checks it, so it can be set at any time or never.
     */
    private ClickListener clickListener;

    private CardView cardView;

    private RoundedImageView card;
    private RoundedImageView cardBefore;

    /**
     * Container captured by `getSharePicture` after its two card images are filled in.
     */
    private RelativeLayout rl_share;

    private boolean isList;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The constructors only call the superclass; nothing is shown until `init` is called.
     */
    public CustomShowView(Context context) {
        super(context);
    }

    /**
     * Must be called before `getSharePicture` or any tap, since the child views only exist once
     * the layout is inflated; if either URL is empty the view is left with no children.
     */
    public void init(String beforeUrl, String afterUrl, boolean isNet, boolean isList){
        this.isList = isList;
        removeAllViews();
        changeShow(beforeUrl, afterUrl, isNet);
    }

    /**
     * 调整内容
     */
    private void changeShow(String beforeUrl, String afterUrl, boolean isNet){
        this.beforeUrl = beforeUrl;
        this.afterUrl = afterUrl;
        this.isNet = isNet;
        // The fields are stored before this check, so the getters return the given values even
        // when nothing is shown.
        if(TextUtils.isEmpty(afterUrl) || TextUtils.isEmpty(beforeUrl)){
            ToastUtils.showShort("链接不能为空");
            return;
        }
        initVideoView();
    }

    /**
     * Builds both GIFs on an io thread behind a progress dialog, then, on the main thread, loads
     * them from the fixed `AppConfig.GIF_BEFORE` and `GIF_AFTER` paths rather than from the stored
     * URLs.
     */
    public void getGIF(){

        ProgressUtils.showDialog(ActivityUtils.getTopActivity(), "");
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                        // The output files are recreated empty, so no earlier GIF survives into
                        // this run.
                        FileUtils.createFileByDeleteOldFile(AppConfig.GIF_AFTER);
                        FileUtils.createFileByDeleteOldFile(AppConfig.GIF_BEFORE);

                        List<File> after_list = FileUtils.listFilesInDir(AppConfig.GIF_CRASH_AFTER);
                        List<File> before_list = FileUtils.listFilesInDir(AppConfig.GIF_CRASH_BEFORE);

                        createGif(FileUtils.getFileByPath(AppConfig.GIF_AFTER), after_list,100,2,2);
                        createGif(FileUtils.getFileByPath(AppConfig.GIF_BEFORE), before_list,100,2,2);

                        // A single emission with no `onComplete`; `onNext` is what dismisses the
                        // dialog and shows the results.
                        emitter.onNext(1);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object s) {
                        ProgressUtils.dismissDialog();
                        showGIF(beforeGif, AppConfig.GIF_BEFORE);
                        showGIF(afterGif, AppConfig.GIF_AFTER);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If listing or encoding fails, only the dialog is dismissed and the views
                        // stay empty.
                        ProgressUtils.dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private List<Bitmap> getBitmap(List<File> files) {
        List<Bitmap> list = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            LogUtils.e("after", FileUtils.getFileName(files.get(i)));
            list.add(ImageUtils.getBitmap(files.get(i)));
        }
        return list;
    }

    private void getGif(List<Bitmap> bitmaps, String path) {
        GIFEncoder gifEncoder = new GIFEncoder();
        gifEncoder.init(bitmaps.get(0));
        gifEncoder.start(path);
        for (int i = 1; i < bitmaps.size(); i++) {
            gifEncoder.addFrame(bitmaps.get(i));
        }
        gifEncoder.finish();
    }

    /**
     * Encodes the frame files into an endlessly looping GIF written to `file`; `delay` goes to the
     * encoder as the gap between frames, `org` is the decode sample size and `target` divides the
     * output size. `files` is sorted and extended in place.
     */
    public void createGif(File file, List<File> files, int delay, int org,int target) throws IOException {
        // Orders frames by the number in their file name, so 2.jpg comes before 10.jpg, unlike
        // string order.
        Collections.sort(files, new Comparator<File>() {
            public int compare(File file, File newFile) {
                long s1 = BigDecimalUtils.getBigDecimal(FileUtils.getFileNameNoExtension(file)).longValue();
                long s2 = BigDecimalUtils.getBigDecimal(FileUtils.getFileNameNoExtension(newFile)).longValue();
                return BigDecimalUtils.minus2(s1+"",s2+"").intValue();
            }
        });

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
        gifEncoder.start(baos);// 起始
        gifEncoder.setRepeat(0);// 设置循环次数，0为无限循环
        gifEncoder.setDelay(delay); // 设置两帧之间的间隔时间

        // 倒序追加帧，使动画往返播放
        List<File> reversed = new ArrayList<>();
        // Starting at size-2 avoids repeating the last frame: a,b,c becomes a,b,c,b,a. An empty or
        // one-element list gets nothing added.
        for (int i = files.size()-2; i>=0; i--){
            reversed.add(files.get(i));
        }

        files.addAll(reversed);
        for (int i = 0; i < files.size(); i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = org;
            // In a bounds-only decode, `outWidth` and `outHeight` report the source size;
            // `inSampleSize` does not change them.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(files.get(i).getAbsolutePath(), options);
            double width = options.outWidth;
            // The division is done in int before widening. For example, a 1000x2000 source with
            // `target` 2 gives width 1000 and height 1000, so the thumbnail below is 500x1000.
            double height = options.outHeight/target;
            options.inJustDecodeBounds = false;
            // The real decode applies `inSampleSize` = `org`, so with `org` 2 the 1000x2000 source
            // decodes to about 500x1000, which the 500x1000 crop then covers almost entirely.
            Bitmap bitmap = BitmapFactory.decodeFile(files.get(i).getAbsolutePath(), options);

            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, (int)(width/target), (int)height);
            gifEncoder.addFrame(thumbnail); // 添加到帧中
            // Each frame's bitmaps are released before the next file is decoded, so the loop holds
            // about one frame of pixels beside the encoded bytes.
            bitmap.recycle();
            thumbnail.recycle();
        }
        // The whole GIF is held in memory until this point and then written out in one go. On
        // IOException the trace is printed, the file closed and the error passed on.
        gifEncoder.finish();// 产生最终gif文件
        try (FileOutputStream fos = new FileOutputStream(file.getPath())) {
            baos.writeTo(fos);
            baos.flush();
            fos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Must run after `initVideoView` has found `drag` and `afterGif`. A tap on either one swaps
     * the images; `beforeGif` gets no listener here.
     */
    private void addClickListener() {
        drag.setOnDragViewClickListener(new DragView.OnDragViewClickListener() {
            @Override
            public void onDragViewClick(View view) {
                clickLogic();
            }

            @Override
            public void touchStart(){
                if (clickListener != null) {
                    clickListener.touchStart();
                }
            }

            @Override
            public void touchEnd() {
                if (clickListener != null) {
                    clickListener.touchEnd();
                }
            }
        });
        afterGif.setOnClickListener(view -> {
            clickLogic();
        });

    }

    /**
     * Exchanges the two sources and reloads both views, so repeated taps alternate between them;
     * `swtich` is called after both loads have been requested.
     */
    private void clickLogic() {
        String temp = afterUrl;
        afterUrl = beforeUrl;
        beforeUrl = temp;
        showGIF(afterGif, afterUrl);
        showGIF(beforeGif, beforeUrl);
        if (clickListener != null) {
            clickListener.swtich();
        }
    }


    /**
     * Touch start and end come only from the drag overlay; `swtich` follows every swap.
     */
    public interface ClickListener {
        void touchStart();
        void touchEnd();
        void swtich();
    }

    public CustomShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs on every valid `init`, dropping earlier children and listeners. Because `inflate`
     * attaches to this view, it returns this view, so the lookups below search the new children.
     */
    private void initVideoView() {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_video, this, true);
        afterGif = view.findViewById(R.id.iv_after_gif);
        beforeGif = view.findViewById(R.id.iv_before_gif);
        rl_share = view.findViewById(R.id.rl_share);
        card = view.findViewById(R.id.iv_Card);
        cardBefore = view.findViewById(R.id.iv_care_before);
        cardView = view.findViewById(R.id.cardView);
        drag = view.findViewById(R.id.drag);

        if(!isNet) {
            getGIF();
        } else {
            showGIF(afterGif, afterUrl);
            showGIF(beforeGif, beforeUrl);
        }
        addClickListener();

    }

    /**
     * The memory cache is skipped so that each load decodes again. Local paths are the files
     * `getGIF` rewrites, so disk caching is also off for them, while network URLs keep their
     * source data on disk.
     */
    private void showGIF(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(isNet ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE);

        Glide.with(getContext())
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * Copies the currently visible frame of the after view into `card` and of the before view into
     * `cardBefore`, then returns a snapshot of `rl_share`; it needs the layout inflated by `init`.
     */
    public Bitmap getSharePicture() {
        Bitmap beforeFrame = ScreenShotsUtils.getViewSnapshot(beforeGif);
        Bitmap afterFrame = ScreenShotsUtils.getViewSnapshot(afterGif);
        card.setImageBitmap(afterFrame);
        cardBefore.setImageBitmap(beforeFrame);
        return ScreenShotsUtils.getViewSnapshot(rl_share);
    }
}
