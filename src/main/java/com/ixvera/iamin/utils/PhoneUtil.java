/*
 * Reads the phone entries of the device contacts provider into `MessageBean` objects carrying the
 * display name and number.
 */
package com.ixvera.iamin.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ixvera.iamin.ui.home.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class PhoneUtil {
    /**
     * Provider column names, used both as the query projection and to look up column indexes.
     */
    public static final String NAME = "display_name";
    public static final String NUM = "data1";
    private Context context;
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list if the query gives no cursor. Each phone row becomes one bean, so a
     * contact with two numbers appears twice, in the provider's default order.
     */
    public List<MessageBean> getPhone(){
        List<MessageBean> list = new ArrayList<>();
        Cursor phoneCursor = context.getContentResolver().query(phoneUri, new String[]{NUM, NAME}, null, null, null);
        if (phoneCursor == null) {
            return list;
        }
        while(phoneCursor.moveToNext()){
            list.add(new MessageBean(phoneCursor.getString(phoneCursor.getColumnIndex(NAME)), phoneCursor.getString(phoneCursor.getColumnIndex(NUM)), "", 0, ""));
        }
        phoneCursor.close();
        return list;
    }
}
