/*
 * Lets the user pick a place for a post, either from the map or by keyword search, and hands the
 * choice back through EventBus. Once permissions are granted, a single location fix sets up the
 * map, records the province, city and district, and gives the adapter the user's coordinates. When
 * the map camera stops, a POI search around the map center fills the list; the search box fills it
 * instead from input tips tied to the located city. Both result paths refill the shared addBeans
 * list, and tapping a row posts it under code 6 and closes the screen.
 */
package com.ixvera.iamin.ui.home.activity;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BaseActivity;
import com.ixvera.iamin.ui.home.adapter.MyPosAdapter;
import com.ixvera.iamin.ui.home.bean.AddBean;
import com.ixvera.utils.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReleaseChoseAddressActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.rv_pos)
    RecyclerView rvPos;
    /**
     * Only the camera search reads this, so it always requests page 1.
     */
    private int page = 1;
    /**
     * Shared by the POI and input-tip callbacks, which clear it, refill it and then pass it to the
     * adapter.
     */
    private ArrayList<AddBean> addBeans = new ArrayList<>();
    private Inputtips inputTips;
    private InputtipsQuery inputQuery;
    private PoiSearch poiSearch;
    /**
     * When true, the next camera stop skips its search once and resets the flag.
     */
    private boolean isClick = false;
    private String locationProvinceName = "";
    private String locationCityName = "";
    private String locationZoneName = "";
    private String locationAddressName = "";
    private AddBean bean;
    LatLng latLng;
    private MyPosAdapter myAdapter;
    AMapLocationClient mLocationClient;
    AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;

    @Override
    protected void initViewsAndEvents() {
        rvPos.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyPosAdapter();
        rvPos.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The tapped AddBean is posted under code 6 and the screen then finishes, so the
                // choice leaves only through the event bus.
                EventBus.getDefault().post(new MessageEvent<>(6, myAdapter.getData().get(position)));
                finish();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_releasechoseaddress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("选择定位");
        // startLocation runs before mapView.onCreate. Its work waits for the permission result and then
        // an async fix, and only the fix callback calls mapView.getMap().
        startLocation();
        mapView.onCreate(savedInstanceState);
        edt_search.setOnEditorActionListener(new MyOnEditorActionListener());
    }

    private void startLocation() {
        // The privacy flags are set before the location client is created in the permission
        // callback below.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,};
        // Storage read and fine location must both be granted; if either is refused, a toast says
        // the feature is unavailable and no fix is requested, so the map is never set up.
        XXPermissions.with(this).permission(permissions).request((granted, all) -> {
            if (!all) {
                ToastUtils.show(this, "拒绝该权限则功能不可用");
                return;
            }
            try {
                mLocationClient = new AMapLocationClient(this);
                //设置定位回调监听
                mLocationClient.setLocationListener(mLocationListener);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Asks for a single fix and takes the most recent one.
                mLocationOption.setOnceLocation(true);
                mLocationOption.setOnceLocationLatest(true);
                //设置是否返回地址信息（默认返回地址信息）
                mLocationOption.setNeedAddress(true);
                mLocationOption.setHttpTimeOut(20000);
                //关闭缓存机制
                mLocationOption.setLocationCacheEnable(false);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //定义一个监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Map setup happens here rather than in onCreate, so until the first fix there is no
            // aMap and no camera listener, and getMapCenterPoint must not run.
            aMap = mapView.getMap();
            aMap.setTrafficEnabled(true);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(true);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location);
            myLocationStyle.myLocationIcon(icon);
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
            aMap.setOnCameraChangeListener(new MyOnCameraChangeListener());
            // The city later limits keyword searches; a search made before the fix uses the
            // field's initial value.
            locationCityName = aMapLocation.getCity();
            locationZoneName = aMapLocation.getDistrict();
            locationProvinceName = aMapLocation.getProvince();
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (myAdapter != null) {
                // The adapter is given the user's position and redrawn with it.
                myAdapter.setLatLng(latLng);
                myAdapter.notifyDataSetChanged();
            }
        }
    };

    private void search(String searchName) {
        // requestInputtipsAsyn returns at once, and the results arrive in MyInputtipsListener.
        inputQuery = new InputtipsQuery(searchName, locationCityName);
        inputTips = new Inputtips(this, inputQuery);
        inputTips.setInputtipsListener(new MyInputtipsListener());
        inputTips.requestInputtipsAsyn();
    }

    //以当前地图中心点获取偏移后的经纬度
    private LatLng getMapCenterPoint() {
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 获得屏幕中心点的坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        // 将屏幕坐标转换成经纬度坐标 得到当前中心点的经纬度
        return aMap.getProjection().fromScreenLocation(new Point(x, y));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty("" + mapView)) {
            mapView.onDestroy();
        }
        // The location client exists only once permission was granted, hence the null check before
        // it is destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives the matching lifecycle call here, in onPause and in
        // onSaveInstanceState, each after the activity's own.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private class MyOnCameraChangeListener implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        // Searches POIs around the map center once the camera stops moving
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            if (isClick) {
                isClick = false;
                return;
            }
            // The query passes an empty keyword, type and city; the bound set below is a 50000 m
            // circle around the map center, and up to 500 items are requested per page.
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setPageSize(500);
            query.setPageNum(page);
            LatLng latLng = getMapCenterPoint();
            try {
                poiSearch = new PoiSearch(ReleaseChoseAddressActivity.this, query);
                poiSearch.setBound(new PoiSearch.SearchBound(
                        new LatLonPoint(latLng.latitude, latLng.longitude), 50000));
                poiSearch.setOnPoiSearchListener(new MyOnPoiSearchListener());
                poiSearch.searchPOIAsyn();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class MyOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {

        @Override
        public void onPoiSearched(PoiResult result, int resultCode) {
            // A failed search brings no result and keeps the previous list.
            if (resultCode != AMapException.CODE_AMAP_SUCCESS) {
                return;
            }
            ArrayList<PoiItem> poiItems = result.getPois();
            // The list is cleared only when results arrived, so an empty result keeps the old
            // rows.
            if (poiItems.size() > 0) {
                addBeans.clear();
            }
            for (PoiItem item : poiItems) {
                AddBean addBean = new AddBean();
                addBean.setAdName(item.getAdName());
                addBean.setCityName(item.getCityName());
                addBean.setProvinceName(item.getProvinceName());
                addBean.setDistance(item.getDistance());
                addBean.setSnippet(item.getSnippet());
                addBean.setTitle(item.getTitle());
                LatLonPoint latLonPoint = item.getLatLonPoint();
                addBean.setLatitude(latLonPoint.getLatitude());
                addBean.setLongitude(latLonPoint.getLongitude());
                addBeans.add(addBean);
            }
            myAdapter.addNewData(addBeans);
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int resultCode) {}
    }

    private class MyInputtipsListener implements Inputtips.InputtipsListener {
        @Override
        public void onGetInputtips(List<Tip> tipList, int resultCode) {
            if (resultCode != AMapException.CODE_AMAP_SUCCESS) {
                return;
            }
            if (tipList.size() > 0) {
                addBeans.clear();
            }
            for (Tip tip : tipList) {
                AddBean addBean = new AddBean();
                // Only tips with an address are listed.
                if (!Utils.isEmpty("" + tip.getAddress())) {
                    addBean.setAdName(tip.getDistrict());
                    addBean.setSnippet(tip.getAddress());
                    addBean.setTitle(tip.getName());
                    LatLonPoint point = tip.getPoint();
                    // A tip may have no point; its row then keeps whatever coordinates AddBean has
                    // by default.
                    if (point != null) {
                        addBean.setLatitude(point.getLatitude());
                        addBean.setLongitude(point.getLongitude());
                    }
                    addBeans.add(addBean);
                }
            }
            myAdapter.addNewData(addBeans);
        }
    }

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            // Only the keyboard's search action starts a search and consumes the event; other
            // actions return false so the editor's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(edt_search);
                search(edt_search.getText().toString().trim());
                return true;
            }
            return false;
        }
    }
}
