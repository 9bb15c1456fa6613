/*
 * Lists places with a title, a snippet and the straight-line distance from a reference point set
 * through setLatLng.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.AddBean;
import com.ixvera.utils.BigDecimalUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyPosAdapter extends CommonQuickAdapter<AddBean> {

    /**
     * Must be set before rows bind, because every row measures its distance from this point.
     */
    LatLng latLng;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public MyPosAdapter() {
        super(R.layout.item_pos_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSub = helper.getView(R.id.tv_sub);

        LatLng itemLatLng = new LatLng(item.getLatitude(),item.getLongitude());
        // calculateLineDistance returns metres, and multiplying by 0.001 gives kilometres. For
        // example, 1500 m times 0.001 is 1.5, shown with the km suffix.
        helper.setText(R.id.tv_distance,BigDecimalUtils.multiply(""+ AMapUtils.calculateLineDistance(latLng,itemLatLng),"0.001")+"km");
        tvTitle.setText(item.getTitle());
        tvSub.setText(item.getSnippet());
    }
}
