/*
 * Presenter base that an activity fills in with itself as context and view, then observes through
 * its lifecycle. Requests are built with ProRequest using that activity, and getUrl turns relative
 * paths into full API addresses. When the owner is destroyed, onDestroy cancels the requests
 * tagged with that activity and drops the view. Two upload helpers send one request per local file
 * and report the returned strings through OssFinalCallback: one runs every upload at once and
 * collects results in arrival order, the other runs them one after another in list order.
 */
package com.ixvera.Base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.MediaFile;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FileName: BasePresenter
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Base address returned by BaseRequestApi.host; getUrl joins it with path.
     */
    private final String URL_HOST = com.ixvera.iamin.base.app.BaseRequestApi.host("http://203.0.113.1:9093");
    private final String path = "/wozai-app/api/v1/";
    /**
     * Set through setContext; every request builder and the cancel in onDestroy use it.
     */
    public Activity context;
    protected V mBaseView;

    /**
     * 设置上下文
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    public void setBaseView(V mBaseView) {
        this.mBaseView = mBaseView;
    }

    /**
     * 异步请求网络
     */
    protected void addPost(String url, Map<String, Object> map, ICallback listener) {
        // A null map is replaced by an empty one, so the builder always receives a map.
        if (null == map) {
            map = new HashMap<>();
        }
        // 管理网络请求
        ProRequest.get(context)
                .setUrl(getUrl(url))
                .addParams(map)
                .build()
                .postAsync(listener);
    }

    protected void addGet(String url, Map<String, Object> map, ICallback listener) {
        if (null == map) {
            map = new HashMap<>();
        }
        ProRequest.get(context)
                .addParams(map)
                .setUrl(getUrl(url))
                .addParams(map)
                .build()
                .getAsync(listener);
    }

    /**
     * 重载以使用自己的域名
     */
    public String getUrl(String url) {
        // Any address starting with http, including https, passes through unchanged. Anything else
        // is prefixed with the host and path: "user/info" becomes the host followed by
        // "/wozai-app/api/v1/user/info". A subclass can override this to target another server.
        if (url.startsWith("http")) {
            return url;
        }
        return URL_HOST + path + url;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    /**
     * Runs when the owning activity is destroyed: requests tagged with that activity are
     * cancelled, matching the activity's own onDestroy, and the view reference is cleared.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        //取消网络请求，防止内存泄露
        CallServer.getRequestInstance().cancelBySign(context);
        if (mBaseView != null) {
            mBaseView = null;
        }
    }

    /**
     * 批量多图异步上传
     *
     * @param localPaths
     * @param callback
     */
    public void upLoadImages(String url, List<String> localPaths, OssFinalCallback callback) {
        // Filled by the merged stream's observer in the order uploads finish, not in list order.
        final List<String> paths = new ArrayList<>();
        // One source per file; each starts its upload when subscribed and emits either the server
        // string or an error.
        ObservableSource[] observableSources = new ObservableSource[localPaths.size()];
        for (int i = 0; i < localPaths.size(); i++) {
            int finalI = i;
            observableSources[i] = new ObservableSource<String>() {
                @Override
                public void subscribe(Observer<? super String> observer) {
                    ProRequest.RequestBuilder builder = ProRequest.get(context);
                    builder.setUrl(getUrl(url))
                            .upLoadImage("file", localPaths.get(finalI));
                    // Video files get an extra dir=file parameter; other files are sent with only
                    // the file part.
                    if (MediaFile.isVideoFileType(localPaths.get(finalI))) {
                        builder.addParam("dir", "file");
                    }
                    builder.build().uploadFiles(new ICallback<MyBaseResponse<String>>() {
                        @Override
                        public void onSuccess(MyBaseResponse<String> response) {
                            // A success response without data counts as a failed upload.
                            if (null != response.data) {
                                observer.onNext(response.data);
                            } else {
                                observer.onError(new Throwable("上传失败"));
                            }
                        }

                        @Override
                        public void onFail(int httpCode, String error) {
                            observer.onError(new Throwable(error));
                        }
                    });
                }
            };
        }
        // mergeArray subscribes to every source at once on the io scheduler, so the uploads
        // overlap; results are delivered on the main thread.
        Observable.mergeArray(observableSources)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        paths.add(path);
                        // Completion is found by count: with three files the callback fires on the
                        // third result. An empty list produces no result, so the callback is never
                        // called.
                        if (localPaths.size() == paths.size()) {
                            if (null != callback) {
                                callback.onSuccess(paths);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first failure ends the merged stream and disposes the other uploads,
                        // so one onFailure with code "-1" is sent and partial results are not
                        // reported.
                        if (null != callback) {
                            callback.onFailure("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 有序批量上传
     *
     * @param url
     * @param localPaths
     * @param callback
     */
    public void upLoadImagesInOrder(String url, List<String> localPaths, OssFinalCallback callback) {
        // Filled in list order, because each upload waits for the one before it.
        final List<String> paths = new ArrayList<>();
        Observable<String>[] observables = new Observable[localPaths.size()];
        for (int i = 0; i < localPaths.size(); i++) {
            int finalI = i;
            // Observable.create defers each upload until concatArray subscribes to it.
            observables[i] = Observable.create(emitter -> {
                ProRequest.RequestBuilder builder = ProRequest.get(context);
                builder.setUrl(getUrl(url)).upLoadImage("file", localPaths.get(finalI));
                if (MediaFile.isVideoFileType(localPaths.get(finalI))) {
                    builder.addParam("dir", "file");
                }
                builder.build().uploadFiles(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> response) {
                        if (null != response.data) {
                            emitter.onNext(response.data);
                            // onComplete is what lets concatArray move to the next file, so each
                            // upload starts only after the previous one has returned data.
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("上传失败"));
                        }
                    }

                    @Override
                    public void onFail(int httpCode, String error) {
                        emitter.onError(new Throwable(error));
                        emitter.onComplete();
                    }

                });
            });
        }
        // With no subscribeOn, the first upload starts on the calling thread and each later one
        // from the previous upload's callback; results reach the observer on the main thread.
        Observable.concatArray(observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(String path) {
                        paths.add(path);
                        // Same count check; for files a, b and c the callback receives their
                        // results as [ra, rb, rc].
                        if (localPaths.size() == paths.size()) {
                            if (null != callback) {
                                callback.onSuccess(paths);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first failure stops the chain, so later files in the list are never
                        // uploaded.
                        if (null != callback) {
                            callback.onFailure("-1", e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }
}
