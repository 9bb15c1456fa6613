/*
 * Draws each day cell of a calendar widget and puts a network image behind the day number when the
 * collection list has one for that date. setList builds a map from each entry's key to its image
 * URL. Every bind callback then looks up the cell's date by its LocalDate.toString form,
 * yyyy-MM-dd, so keys must use exactly that format. The context comes from getCalendarItemView, so
 * the bind callbacks depend on that call having run first. Today's cells, current-period cells and
 * adjacent-month cells differ only in dot visibility and text colour.
 */
package com.ixvera.iamin.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.iamin.R;
import com.ixvera.iamin.ui.home.bean.CollectionBean;
import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class CalendarAdapter extends com.necer.painter.CalendarAdapter {
    /**
     * Set in getCalendarItemView and null until the first cell is created.
     */
    Context context;
    private List<CollectionBean> list;
    /**
     * Maps a date string to an image URL and is rebuilt by each setList. It stays null until the
     * first setList, which showBg treats as having no images.
     */
    private  Map<String,String> map;

    /**
     * list must not be null, since its size is read straight away. With duplicate keys the later
     * entry's URL wins. The map is read only when cells bind, so new images appear only once cells
     * are bound again.
     */
    public void setList(List<CollectionBean> list) {
        LogUtils.e("list",list.size());
        this.list = list;
        if(map!=null){
            map.clear();
        }else{
            map=new HashMap<>();
        }
        for(int i=0;i<list.size();i++){
            CollectionBean collectionBean=list.get(i);
            map.put(collectionBean.getKey(),collectionBean.getVerso_img_url());
        }
    }

    @Override
    public View getCalendarItemView(Context context) {
        this.context = context;
        // Inflates with a null parent, so this call does not apply layout params from
        // item_calendar's root.
        return LayoutInflater.from(context).inflate(R.layout.item_calendar, null);
    }


    @Override
    public void onBindToadyView(View view, LocalDate todayDate, List<LocalDate> pointLocalDateList) {
        RoundedImageView bg = view.findViewById(R.id.bg);

        View pointView = view.findViewById(R.id.view);
        // Only today's cell shows the dot view. The other two bind methods hide it, which also
        // resets recycled cells.
        pointView.setVisibility(View.VISIBLE);
        TextView tvName = view.findViewById(R.id.name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setText(String.valueOf(todayDate.getDayOfMonth()));
        if (pointLocalDateList.contains(todayDate)) {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_0fcfb4));
        } else {
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_0fcfb4));

        }
        showBg(todayDate, bg);
    }

    /**
     * Shared by all three bind paths: a cell is matched by the exact yyyy-MM-dd string of its
     * date, so a key with another format or extra text never matches.
     */
    private void showBg(LocalDate todayDate, RoundedImageView bg) {

        // Before any setList, the cell keeps whatever image it already had.
        if(map==null){
            return;
        }
        String key=todayDate.toString();
        String url=map.get(todayDate.toString());
        LogUtils.e(key,url,map.toString());
        // A missing or empty URL clears bg, so a reused cell drops its old image.
        if(!TextUtils.isEmpty(url)){
            ImageLoader.loadNetImage(context,url,bg);
        }else {
            bg.setImageDrawable(null);
        }
    }


    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> pointLocalDateList) {
        RoundedImageView bg = view.findViewById(R.id.bg);
        View pointView = view.findViewById(R.id.view);
        pointView.setVisibility(View.GONE);
        TextView tvName = view.findViewById(R.id.name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setText(String.valueOf(localDate.getDayOfMonth()));
        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        showBg(localDate, bg);
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> pointLocalDateList) {
        // Days outside the shown month or week get grey text but still show a background image if
        // one is mapped.
        RoundedImageView bg = view.findViewById(R.id.bg);
        View pointView = view.findViewById(R.id.view);
        pointView.setVisibility(View.GONE);
        TextView tvName = view.findViewById(R.id.name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvName.setText(String.valueOf(localDate.getDayOfMonth()));
        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        showBg(localDate, bg);
    }
}
