/*
 * Wraps the fragment_setprice layout as typed fields for its button, its nine EditTexts and nine
 * TextViews, its three SwitchButtonViews, a NestedScrollView, two RelativeLayouts and a nested
 * ToolbarPublicBinding. The inflate overloads load the layout and pass its root to bind. bind
 * checks all twenty-seven required IDs in declaration order and calls the private constructor only
 * if every one is present. The toolbar is the only child that is not stored as a view: bind wraps
 * it in its own binding, so the holder here keeps a ToolbarPublicBinding instead. If any lookup
 * fails, bind throws a NullPointerException naming the first missing ID, and no instance is
 * produced.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.SwitchButtonView;

/**
 * Every public field is final and non-null once bind returns, so the references stay valid for as
 * long as the instance is kept.
 */
public final class FragmentSetpriceBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot as a RelativeLayout, which is the root type that bind
     * casts to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.bt_getinto. The view there must be an AppCompatButton or a subclass, or the
     * typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btGetinto;

    /**
     * The nine EditText fields map to IDs et_txt20 through et_voice60, grouped as txt, video and
     * voice with suffixes 20, 40 and 60. bind looks them up in exactly this order.
     */
    @NonNull
    public final EditText etTxt20;

    @NonNull
    public final EditText etTxt40;

    @NonNull
    public final EditText etTxt60;

    @NonNull
    public final EditText etVideo20;

    @NonNull
    public final EditText etVideo40;

    @NonNull
    public final EditText etVideo60;

    @NonNull
    public final EditText etVoice20;

    @NonNull
    public final EditText etVoice40;

    @NonNull
    public final EditText etVoice60;

    /**
     * Looked up as a NestedScrollView, so the view under R.id.nest must be that class or a
     * subclass.
     */
    @NonNull
    public final NestedScrollView nest;

    @NonNull
    public final RelativeLayout rlYyhf;

    @NonNull
    public final RelativeLayout rlZdhf;

    /**
     * Holds the binding of the view found under R.id.toolbarPublic, not the view itself. Reach the
     * toolbar's root and children through this binding.
     */
    @NonNull
    public final ToolbarPublicBinding toolbarPublic;

    @NonNull
    public final TextView tvSetshow;

    /**
     * The nine TextView fields follow the same txt, video and voice by 20, 40 and 60 pattern as
     * the EditTexts, under IDs tv_txt20 through tv_voice60.
     */
    @NonNull
    public final TextView tvTxt20;

    @NonNull
    public final TextView tvTxt40;

    @NonNull
    public final TextView tvTxt60;

    @NonNull
    public final TextView tvVideo20;

    @NonNull
    public final TextView tvVideo40;

    @NonNull
    public final TextView tvVideo60;

    @NonNull
    public final TextView tvVoice20;

    @NonNull
    public final TextView tvVoice40;

    @NonNull
    public final TextView tvVoice60;

    /**
     * The three switch fields use the app's own SwitchButtonView class, so the views under
     * txt_switch, video_switch and voice_switch must be instances of it.
     */
    @NonNull
    public final SwitchButtonView txtSwitch;

    @NonNull
    public final SwitchButtonView videoSwitch;

    @NonNull
    public final SwitchButtonView voiceSwitch;

    /**
     * Only bind calls this constructor, and only after all twenty-seven lookups succeed. It
     * assigns every argument to its field unchanged.
     */
    private FragmentSetpriceBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btGetinto, @NonNull EditText etTxt20, @NonNull EditText etTxt40,
            @NonNull EditText etTxt60, @NonNull EditText etVideo20, @NonNull EditText etVideo40,
            @NonNull EditText etVideo60, @NonNull EditText etVoice20, @NonNull EditText etVoice40,
            @NonNull EditText etVoice60, @NonNull NestedScrollView nest,
            @NonNull RelativeLayout rlYyhf, @NonNull RelativeLayout rlZdhf,
            @NonNull ToolbarPublicBinding toolbarPublic, @NonNull TextView tvSetshow,
            @NonNull TextView tvTxt20, @NonNull TextView tvTxt40, @NonNull TextView tvTxt60,
            @NonNull TextView tvVideo20, @NonNull TextView tvVideo40, @NonNull TextView tvVideo60,
            @NonNull TextView tvVoice20, @NonNull TextView tvVoice40, @NonNull TextView tvVoice60,
            @NonNull SwitchButtonView txtSwitch, @NonNull SwitchButtonView videoSwitch,
            @NonNull SwitchButtonView voiceSwitch) {
        this.rootView = rootView;
        this.btGetinto = btGetinto;
        this.etTxt20 = etTxt20;
        this.etTxt40 = etTxt40;
        this.etTxt60 = etTxt60;
        this.etVideo20 = etVideo20;
        this.etVideo40 = etVideo40;
        this.etVideo60 = etVideo60;
        this.etVoice20 = etVoice20;
        this.etVoice40 = etVoice40;
        this.etVoice60 = etVoice60;
        this.nest = nest;
        this.rlYyhf = rlYyhf;
        this.rlZdhf = rlZdhf;
        this.toolbarPublic = toolbarPublic;
        this.tvSetshow = tvSetshow;
        this.tvTxt20 = tvTxt20;
        this.tvTxt40 = tvTxt40;
        this.tvTxt60 = tvTxt60;
        this.tvVideo20 = tvVideo20;
        this.tvVideo40 = tvVideo40;
        this.tvVideo60 = tvVideo60;
        this.tvVoice20 = tvVoice20;
        this.tvVoice40 = tvVoice40;
        this.tvVoice60 = tvVoice60;
        this.txtSwitch = txtSwitch;
        this.videoSwitch = videoSwitch;
        this.voiceSwitch = voiceSwitch;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetpriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach. It is equivalent to calling the three-argument form with
        // null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetpriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root and not the parent, which
        // bind needs. Any attaching is done by the addView below.
        View root = inflater.inflate(R.layout.fragment_setprice, parent, false);
        // When attachToParent is true, parent is dereferenced, so it must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetpriceBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing ID is still available after a break.
        int id;
        // Each step records the ID before its lookup and breaks on null. After a break, id
        // therefore names the first view in order that is missing. For example, if rl_zdhf were
        // absent, the first thirteen lookups succeed, id holds R.id.rl_zdhf, and the toolbar and
        // everything after it are never searched.
        missingId: {
            id = R.id.bt_getinto;
            AppCompatButton btGetinto = rootView.findViewById(id);
            if (btGetinto == null) {
                break missingId;
            }

            id = R.id.et_txt20;
            EditText etTxt20 = rootView.findViewById(id);
            if (etTxt20 == null) {
                break missingId;
            }

            id = R.id.et_txt40;
            EditText etTxt40 = rootView.findViewById(id);
            if (etTxt40 == null) {
                break missingId;
            }

            id = R.id.et_txt60;
            EditText etTxt60 = rootView.findViewById(id);
            if (etTxt60 == null) {
                break missingId;
            }

            id = R.id.et_video20;
            EditText etVideo20 = rootView.findViewById(id);
            if (etVideo20 == null) {
                break missingId;
            }

            id = R.id.et_video40;
            EditText etVideo40 = rootView.findViewById(id);
            if (etVideo40 == null) {
                break missingId;
            }

            id = R.id.et_video60;
            EditText etVideo60 = rootView.findViewById(id);
            if (etVideo60 == null) {
                break missingId;
            }

            id = R.id.et_voice20;
            EditText etVoice20 = rootView.findViewById(id);
            if (etVoice20 == null) {
                break missingId;
            }

            id = R.id.et_voice40;
            EditText etVoice40 = rootView.findViewById(id);
            if (etVoice40 == null) {
                break missingId;
            }

            id = R.id.et_voice60;
            EditText etVoice60 = rootView.findViewById(id);
            if (etVoice60 == null) {
                break missingId;
            }

            id = R.id.nest;
            NestedScrollView nest = rootView.findViewById(id);
            if (nest == null) {
                break missingId;
            }

            id = R.id.rl_yyhf;
            RelativeLayout rlYyhf = rootView.findViewById(id);
            if (rlYyhf == null) {
                break missingId;
            }

            id = R.id.rl_zdhf;
            RelativeLayout rlZdhf = rootView.findViewById(id);
            if (rlZdhf == null) {
                break missingId;
            }

            // Searched as a plain View, because only its presence matters here. Its type is
            // checked by the nested binding.
            id = R.id.toolbarPublic;
            View toolbarPublic = rootView.findViewById(id);
            if (toolbarPublic == null) {
                break missingId;
            }
            // Wraps the found toolbar view in its own binding. The holder stores this binding
            // object rather than the raw view.
            ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

            id = R.id.tv_setshow;
            TextView tvSetshow = rootView.findViewById(id);
            if (tvSetshow == null) {
                break missingId;
            }

            id = R.id.tv_txt20;
            TextView tvTxt20 = rootView.findViewById(id);
            if (tvTxt20 == null) {
                break missingId;
            }

            id = R.id.tv_txt40;
            TextView tvTxt40 = rootView.findViewById(id);
            if (tvTxt40 == null) {
                break missingId;
            }

            id = R.id.tv_txt60;
            TextView tvTxt60 = rootView.findViewById(id);
            if (tvTxt60 == null) {
                break missingId;
            }

            id = R.id.tv_video20;
            TextView tvVideo20 = rootView.findViewById(id);
            if (tvVideo20 == null) {
                break missingId;
            }

            id = R.id.tv_video40;
            TextView tvVideo40 = rootView.findViewById(id);
            if (tvVideo40 == null) {
                break missingId;
            }

            id = R.id.tv_video60;
            TextView tvVideo60 = rootView.findViewById(id);
            if (tvVideo60 == null) {
                break missingId;
            }

            id = R.id.tv_voice20;
            TextView tvVoice20 = rootView.findViewById(id);
            if (tvVoice20 == null) {
                break missingId;
            }

            id = R.id.tv_voice40;
            TextView tvVoice40 = rootView.findViewById(id);
            if (tvVoice40 == null) {
                break missingId;
            }

            id = R.id.tv_voice60;
            TextView tvVoice60 = rootView.findViewById(id);
            if (tvVoice60 == null) {
                break missingId;
            }

            // The three switch lookups come last. A layout missing only a switch therefore still
            // performs every earlier lookup before it fails.
            id = R.id.txt_switch;
            SwitchButtonView txtSwitch = rootView.findViewById(id);
            if (txtSwitch == null) {
                break missingId;
            }

            id = R.id.video_switch;
            SwitchButtonView videoSwitch = rootView.findViewById(id);
            if (videoSwitch == null) {
                break missingId;
            }

            id = R.id.voice_switch;
            SwitchButtonView voiceSwitch = rootView.findViewById(id);
            if (voiceSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new FragmentSetpriceBinding((RelativeLayout) rootView, btGetinto, etTxt20,
                    etTxt40, etTxt60, etVideo20, etVideo40, etVideo60, etVoice20, etVoice40,
                    etVoice60, nest, rlYyhf, rlZdhf, binding_toolbarPublic, tvSetshow, tvTxt20,
                    tvTxt40, tvTxt60, tvVideo20, tvVideo40, tvVideo60, tvVoice20, tvVoice40,
                    tvVoice60, txtSwitch, videoSwitch, voiceSwitch);
        }
        // Turns the failing numeric ID into its package:type/entry resource name, so the exception
        // message shows a readable ID. The local shares the label's name without conflict, because
        // labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
