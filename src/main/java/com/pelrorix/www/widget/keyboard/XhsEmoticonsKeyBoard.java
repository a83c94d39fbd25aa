/*
 * Vertical LinearLayout that owns the chat input bar. The constructor inflates a bar layout, wires
 * its buttons and appends the bar; onFinishInflate moves the bar back to the end after the XML
 * children arrive. The function panel lyKvml holds two views, keyed by FUNC_TYPE_EMOTION and
 * FUNC_TYPE_APPS: the emoticon pager with its indicator, and an apps view supplied through
 * addFuncView. Text changes swap the send and multimedia buttons. Switching to voice or opening a
 * panel hides the soft keyboard, and touching the text box closes the panels.
 */
package com.pelrorix.www.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelrorix.www.R;
import com.pelrorix.www.databinding.ViewFuncEmoticonBinding;
import com.pelrorix.www.widget.keyboard.manager.AudioRecordButton;
import com.pelrorix.www.widget.keyboard.widget.EmoticonsEditText;
import com.pelrorix.www.widget.keyboard.widget.FuncLayout;

/**
 * Chat screen root: its children from the layout fill the screen above, and the input bar
 * (view_keyboard_xhs) sits at the bottom with the text box or the hold-to-talk button, the
 * emoticon and function buttons, the send button and the function panel under it.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    /**
     * Keys under which the two panel views are registered in lyKvml and later toggled.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;
    private final View bar;
    private final EmoticonsEditText etChat;
    private final AudioRecordButton btnVoice;
    private final Button btnSend;
    private final View btnMultimedia;
    private final FuncLayout lyKvml;
    private final ViewFuncEmoticonBinding emoticons;
    private OnMaxParentHeightChangeListener onMaxParentHeightChangeListener;
    /**
     * Largest height seen in onSizeChanged; it starts at 0, so the first sizing is always
     * reported.
     */
    private int maxParentHeight;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_keyboard_xhs);
    }

    /**
     * Subclasses pass another bar layout, which has to contain every id looked up below for the
     * wiring to work.
     */
    protected XhsEmoticonsKeyBoard(Context context, AttributeSet attrs, int barLayout) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = LayoutInflater.from(context).inflate(barLayout, this, false);
        etChat = bar.findViewById(R.id.et_chat);
        btnVoice = bar.findViewById(R.id.btn_voice);
        btnSend = bar.findViewById(R.id.btn_send);
        btnMultimedia = bar.findViewById(R.id.btn_multimedia);
        lyKvml = bar.findViewById(R.id.ly_kvml);
        // Inflated with lyKvml as parent for its layout params but not attached; addFuncView
        // attaches it under the emoticon key.
        emoticons = ViewFuncEmoticonBinding.inflate(LayoutInflater.from(context), lyKvml, false);
        lyKvml.addFuncView(FUNC_TYPE_EMOTION, emoticons.getRoot());
        emoticons.viewEpv.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the page indicator in step with swipes over the adapter installed by
                // setAdapter.
                emoticons.viewEiv.show(position, emoticons.viewEpv.getAdapter().getCount());
            }
        });
        // Starts in text mode, with the voice button hidden and the text box shown.
        btnVoice.setVisibility(GONE);
        bar.findViewById(R.id.btn_voice_or_text).setOnClickListener(v -> {
            // The voice button's visibility serves as the mode flag; each click flips it, shows
            // the other of the text box and the voice button, and closes panels and the soft
            // keyboard.
            boolean toVoice = btnVoice.getVisibility() != VISIBLE;
            btnVoice.setVisibility(toVoice ? VISIBLE : GONE);
            etChat.setVisibility(toVoice ? GONE : VISIBLE);
            lyKvml.hideAllFuncView();
            hideSoftInput();
        });
        bar.findViewById(R.id.btn_face).setOnClickListener(v -> toggleFuncView(FUNC_TYPE_EMOTION));
        btnMultimedia.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_APPS));
        // A tap on the text box closes any open panel; returning false lets the box still handle
        // the touch normally.
        etChat.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lyKvml.hideAllFuncView();
            }
            return false;
        });
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        // Sets the initial state for an empty box: multimedia shown, send hidden.
        updateSendButton();
        // Added now so the bar is a child even when the layout declares no children;
        // onFinishInflate moves it.
        addView(bar);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML children are added after the constructor's bar, so the bar is removed and re-added
        // to end up last, at the bottom.
        removeView(bar);
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            // Height 0 with weight 1 makes the XML children share the vertical space left above
            // the bar.
            lp.height = 0;
            lp.weight = 1;
        }
        addView(bar);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reports only new maxima; e.g. heights of 1800, 1000 and 1800 report 1800 once.
        if (h > maxParentHeight) {
            maxParentHeight = h;
            if (onMaxParentHeightChangeListener != null) {
                onMaxParentHeightChangeListener.onMaxParentHeightChange(h);
            }
        }
    }

    private void toggleFuncView(int key) {
        // Opening a panel hides the soft keyboard and forces text mode first;
        // lyKvml.toggleFuncView then acts on the view stored under that key.
        hideSoftInput();
        btnVoice.setVisibility(GONE);
        etChat.setVisibility(VISIBLE);
        lyKvml.toggleFuncView(key);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etChat.getWindowToken(), 0);
        }
    }

    private void updateSendButton() {
        // TextUtils.isEmpty treats spaces as content, so a box holding only spaces still shows the
        // send button.
        boolean empty = TextUtils.isEmpty(etChat.getText());
        btnSend.setVisibility(empty ? GONE : VISIBLE);
        btnMultimedia.setVisibility(empty ? VISIBLE : GONE);
    }

    public void setAdapter(PagerAdapter adapter) {
        emoticons.viewEpv.setAdapter(adapter);
        // Initialises the indicator for page 0, since the page listener only reports later page
        // changes.
        emoticons.viewEiv.show(0, adapter.getCount());
    }

    public void addFuncView(View view) {
        // Registered under FUNC_TYPE_APPS, the key that the multimedia button toggles.
        lyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        lyKvml.addOnKeyBoardListener(listener);
    }

    public void setOnMaxParentHeightChangeListener(OnMaxParentHeightChangeListener listener) {
        this.onMaxParentHeightChangeListener = listener;
    }

    public EmoticonsEditText getEtChat() {
        return etChat;
    }

    public Button getBtnSend() {
        return btnSend;
    }

    public AudioRecordButton getBtnVoice() {
        return btnVoice;
    }

    public FuncLayout getLyKvml() {
        return lyKvml;
    }

    public interface OnMaxParentHeightChangeListener {
        void onMaxParentHeightChange(int maxParentHeight);
    }
}
