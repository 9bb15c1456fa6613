/*
 * Shows a one-field comment popup that hands the entered text to an AlertListener and then closes.
 * The constructor makes the popup need the input method in resize mode, sets a 回复 hint when name
 * is given, and opens the keyboard. The send click, wired by CommentPopup_ViewBinding, checks the
 * text before calling the listener.
 */
package com.ixvera.iamin.ui.home.popu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BasePopup;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Timer;

public class CommentPopup extends BasePopup{
    @BindView(R.id.edit_comment)
     EditText editComment;
    private AlertListener listener;
    String name;
    Timer timer = new Timer();
    public CommentPopup(Activity context, String name, AlertListener listener) {
        super(context, 1);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.listener = listener;
        this.name = name;
        if (!TextUtils.isEmpty(name)){
            editComment.setHint("回复 "+name);
        }
        KeyboardUtils.showSoftInput(editComment);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit_pop;
    }
    public interface AlertListener {
        void ok(String comment);
    }
    @OnClick(R.id.tv_send)
    public void onClick(View view) {
        if (view.getId() ==R.id.tv_send){
            // The text is not trimmed, so spaces alone pass this check and reach the listener
            // exactly as typed.
            if (TextUtils.isEmpty( editComment.getText().toString())){
                ToastUtils.showShort("请输入内容");
                return;
            }
            listener.ok(editComment.getText().toString());
            KeyboardUtils.hideSoftInput(editComment);
            dismiss();
        }

    }
}
