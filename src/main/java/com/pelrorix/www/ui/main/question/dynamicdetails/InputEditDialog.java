/*
 * Bottom input dialog for writing a comment, with a counter that shows how many of 500 characters
 * are left. The confirm button trims the text. Non-empty text goes to the OnTextSendListener, then
 * the keyboard is hidden, the field is cleared and the dialog closes; empty text shows a toast and
 * the dialog stays open. The dialog also closes on the editor's done or enter action, on a tap
 * outside or on the input panel, and when a layout pass shows that the soft keyboard has
 * collapsed. show() focuses the field and requests the keyboard, and dismiss() resets the keyboard
 * tracking so each showing starts fresh. setmOnTextSendListener must be called before the user
 * confirms non-empty text, because the listener is invoked without a null check.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.UIUtils;

public class InputEditDialog extends AppCompatDialog {

    /**
     * Last measured gap between the root view's height and the bottom of the visible frame. It is
     * positive while the soft keyboard covers part of the window and 0 before the first layout
     * pass.
     */
    private int mLastDiff = 0;
    /**
     * Used only by showSoftKeyboard; the listeners use imm, which is fetched from the same system
     * service.
     */
    protected InputMethodManager inputManager;
    private BaseActivity mContext;
    private InputMethodManager imm;
    private EditText messageTextView;
    private TextView confirmBtn;
    private OnTextSendListener mOnTextSendListener;
    private RelativeLayout rlDlg;
    private TextView mTvContentTextLength;//还能输入多少字

    public InputEditDialog(final BaseActivity context, int theme, String hint) {
        super(context, theme);
        this.mContext = context;
        setContentView(R.layout.dialog_input_edit);
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        messageTextView.setHint(hint);

        mTvContentTextLength = (TextView) findViewById(R.id.tvContentTextLength);

        messageTextView.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Remaining characters, which go negative past 500. For example, 480 typed
                // characters give 20, and that text is shown with the first computeNumDigits
                // characters colored.
                int i = 500 - s.toString().length();
                int computeNumDigits = AlgorithmUtils.computeNumDigits(i);

                SpannableString charSequence = UIUtils.setTextColor(500 - s.toString().length() + "",
                        ContextCompat.getColor(mContext,R.color.color_999999),
                        0,computeNumDigits==0 ? 1:computeNumDigits);
                mTvContentTextLength.setText(charSequence);

            }
        });
        confirmBtn = (TextView) findViewById(R.id.confrim_btn);
        imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);


        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String content = messageTextView.getText().toString().trim();
                // Whitespace-only input trims to empty and takes the toast branch.
                if (!TextUtils.isEmpty(content)) {
                    mOnTextSendListener.onTextSend(content);

                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                } else {
                    Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
                }

                // Runs on both branches, so whitespace-only input is also cleared after the toast.
                messageTextView.setText(null);

            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
                // 66 equals KeyEvent.KEYCODE_ENTER. The action is consumed either way, but empty
                // text keeps the dialog open.
                if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == 66)) {
                    if (messageTextView.getText().length() > 0) {
                        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                        dismiss();
                    }
                    return true;
                } else if (actionId == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                return false;
            }
        });

        rlDlg = (RelativeLayout) findViewById(R.id.rl_outside_view);
        // Taps on the outer container close the dialog.
        rlDlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.rl_inputdlg_view) {
                    dismiss();
                }

            }
        });

        final LinearLayout rlInputDlgView = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        rlInputDlgView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,int left, int top, int right,int bottom, int oldLeft, int oldTop, int oldRight,int oldBottom) {

                //上面的参Rect就是布局可视区域
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度(滚动条以上的高度)
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //软键盘收起时差值不大于0，此时关闭对话框
                int diff = screenHeight - r.bottom;
                // The dialog closes only on the change from keyboard shown to keyboard hidden. For
                // example, with a 2000 px root and a visible bottom of 1200, diff is 800; when the
                // keyboard hides, the bottom becomes 2000, diff becomes 0 and the last diff was
                // 800, so the dialog dismisses. Before the keyboard first appears, mLastDiff is 0,
                // so early layouts do not close it.
                if (diff<=0 && mLastDiff>0){
                    dismiss();
                }
                mLastDiff = diff;



            }
        });

        // A tap on the input panel itself also hides the keyboard and closes the dialog.
        rlInputDlgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });

    }
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset after closing so that the next show() must see the keyboard open again before a
        // collapse can dismiss it.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        // The keyboard is requested after super.show(), once the dialog's window exists.
        super.show();

        // 显示软键盘
        showSoftKeyboard(messageTextView);
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    private void showSoftKeyboard(EditText mEditText) {
        // A null field is ignored, so no focus or keyboard request is made.
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Receives the trimmed, non-empty text once for each successful confirm tap, before the dialog
     * clears its field and closes.
     */
    public interface OnTextSendListener {
        /**
         * 发送按钮点击
         *
         * @param content 输入的内容
         */
        void onTextSend(String content);

    }
}
