/*
 * Builds all of the popup's behaviour in the constructor: it sets the soft-input mode, keeps the
 * counter label in step with the text, forwards commits, hides the keyboard on dismiss, and opens
 * the keyboard at the end. A tap on rl_layout dismisses the popup, which in turn triggers the
 * keyboard hide. The caller supplies the CommentClick through setCommentClick, and may do so after
 * construction because the commit listener reads the field at click time.
 */
package com.ixvera.iamin.ui.home.popu;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.R;
import com.ixvera.iamin.base.BasePopup;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Popup with a comment box, a character counter and a commit button. The text is passed to the
 * CommentClick set by the caller; the popup does not close itself on commit.
 */
public class InputCommentPopu extends BasePopup {
    @BindView(R.id.et_input_comment)
    EditText et_input_comment;
    @BindView(R.id.tv_counts)
    TextView tv_counts;
    @BindView(R.id.bnt_commit)
    TextView bnt_commit;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    private CommentClick commentClick;
    public InputCommentPopu(Activity activity) {
        super(activity, 0);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        et_input_comment.addTextChangedListener(new TextWatcher() {
            // Holds the text from the latest onTextChanged, which runs before afterTextChanged, so
            // the count below reflects the current text.
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_counts.setText(temp.length()+"/50");
                // The warning fires only at a length of exactly 50: typing the 50th character
                // shows 50/50 and the toast, while 49 shows no toast.
                if (temp.length() == 50){
                    ToastUtils.show(mActivity,"当前最多可输入50字");
                }
            }
        });
        bnt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed even when empty, so checking it is left to the
                // CommentClick; with no listener set, a commit does nothing.
                if (commentClick!=null)commentClick.onClick(et_input_comment.getText().toString().trim());
            }
        });
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(et_input_comment);
            }
        });
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        KeyboardUtils.showSoftInput(et_input_comment);
    }
    public void setCommentClick(CommentClick commentClick){
        this.commentClick = commentClick;
    }
    public interface CommentClick{
        public void onClick(String content); // 文本内容
    }
    @Override
    protected int getLayoutId() {
        return R.layout.input_comment_popu;
    }
}
