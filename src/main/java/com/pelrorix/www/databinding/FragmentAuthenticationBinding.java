/*
 * Holds typed references to the views of the fragment_authentication layout, including a nested
 * binding for an included toolbar. An instance comes from inflate, which builds the tree from the
 * layout resource and then calls bind, or from bind called on an existing tree. bind checks 33 ids
 * in a fixed order and wraps the view found under toolbarPublic in its own ToolbarPublicBinding.
 * It throws at the first id it cannot find; if every id is present, it passes all the views to the
 * private constructor. The constructor stores them in final fields that never change afterwards.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

/**
 * 这个类对应XML布局文件fragment_authentication。
 */
public final class FragmentAuthenticationBinding implements ViewBinding {
    /**
     * bind casts the root it receives to RelativeLayout, so the layout's root element must be one;
     * otherwise bind throws ClassCastException, and only after all child lookups have succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind assigns the view with id bt_getinto to AppCompatButton, so the layout element must be
     * that class or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btGetinto;

    @NonNull
    public final EditText etUseridcard;

    @NonNull
    public final EditText etUsername;

    /**
     * The three fl_del ids are fetched as ImageViews and the three fl_fl ids as RelativeLayouts;
     * each field is typed exactly as bind casts it, so swapping a layout element's class breaks
     * bind at run time.
     */
    @NonNull
    public final ImageView flDel1;

    @NonNull
    public final ImageView flDel2;

    @NonNull
    public final ImageView flDel3;

    @NonNull
    public final RelativeLayout flFl1;

    @NonNull
    public final RelativeLayout flFl2;

    @NonNull
    public final RelativeLayout flFl3;

    /**
     * The Material Components ShapeableImageView class; the elements with ids im_1, im_2, im_3 and
     * im_icons must use it or a subclass, because bind casts them to it.
     */
    @NonNull
    public final ShapeableImageView im1;

    @NonNull
    public final ShapeableImageView im2;

    @NonNull
    public final ShapeableImageView im3;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final ImageView imIcon1;

    @NonNull
    public final ImageView imIcon3;

    @NonNull
    public final ShapeableImageView imIcons;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final RelativeLayout rlUserNick;

    @NonNull
    public final RelativeLayout rlUserbirthday;

    /**
     * Holds a nested binding, not a view. bind builds it with ToolbarPublicBinding.bind from the
     * view with id toolbarPublic, and the toolbar's root and inner views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarPublicBinding toolbarPublic;

    @NonNull
    public final TextView tvIdcard;

    @NonNull
    public final TextView tvIdcardhs;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameHs;

    @NonNull
    public final TextView tvSeries;

    @NonNull
    public final TextView tvSsths;

    @NonNull
    public final TextView tvTypebirthday;

    @NonNull
    public final TextView tvTypeidcard;

    @NonNull
    public final TextView tvTypename;

    @NonNull
    public final TextView tvUserbirthday;

    @NonNull
    public final TextView tvZjzhs;

    /**
     * Private, so instances come only from bind, which has already ensured every argument is
     * non-null; the constructor only stores references and makes no checks of its own.
     */
    private FragmentAuthenticationBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btGetinto, @NonNull EditText etUseridcard,
            @NonNull EditText etUsername, @NonNull ImageView flDel1, @NonNull ImageView flDel2,
            @NonNull ImageView flDel3, @NonNull RelativeLayout flFl1,
            @NonNull RelativeLayout flFl2, @NonNull RelativeLayout flFl3,
            @NonNull ShapeableImageView im1, @NonNull ShapeableImageView im2,
            @NonNull ShapeableImageView im3, @NonNull ImageView imIcon,
            @NonNull ImageView imIcon1, @NonNull ImageView imIcon3,
            @NonNull ShapeableImageView imIcons, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
            @NonNull LinearLayout ll3, @NonNull RelativeLayout rlUserNick,
            @NonNull RelativeLayout rlUserbirthday, @NonNull ToolbarPublicBinding toolbarPublic,
            @NonNull TextView tvIdcard, @NonNull TextView tvIdcardhs, @NonNull TextView tvName,
            @NonNull TextView tvNameHs, @NonNull TextView tvSeries, @NonNull TextView tvSsths,
            @NonNull TextView tvTypebirthday, @NonNull TextView tvTypeidcard,
            @NonNull TextView tvTypename, @NonNull TextView tvUserbirthday,
            @NonNull TextView tvZjzhs) {
        this.rootView = rootView;
        this.btGetinto = btGetinto;
        this.etUseridcard = etUseridcard;
        this.etUsername = etUsername;
        this.flDel1 = flDel1;
        this.flDel2 = flDel2;
        this.flDel3 = flDel3;
        this.flFl1 = flFl1;
        this.flFl2 = flFl2;
        this.flFl3 = flFl3;
        this.im1 = im1;
        this.im2 = im2;
        this.im3 = im3;
        this.imIcon = imIcon;
        this.imIcon1 = imIcon1;
        this.imIcon3 = imIcon3;
        this.imIcons = imIcons;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.rlUserNick = rlUserNick;
        this.rlUserbirthday = rlUserbirthday;
        this.toolbarPublic = toolbarPublic;
        this.tvIdcard = tvIdcard;
        this.tvIdcardhs = tvIdcardhs;
        this.tvName = tvName;
        this.tvNameHs = tvNameHs;
        this.tvSeries = tvSeries;
        this.tvSsths = tvSsths;
        this.tvTypebirthday = tvTypebirthday;
        this.tvTypeidcard = tvTypeidcard;
        this.tvTypename = tvTypename;
        this.tvUserbirthday = tvUserbirthday;
        this.tvZjzhs = tvZjzhs;
    }

    /**
     * Implements ViewBinding by returning the exact root passed to bind; every field, including
     * the toolbar binding's views, lies within it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent and does not attach it, so layout_* attributes on the root
     * element are not resolved against any parent's layout parameters.
     */
    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false for attaching, so the root receives layout parameters
        // that fit the parent's type; attaching inside inflate would make it return parent rather
        // than the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it; the view is added before bind runs, so if bind throws, the view stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a RelativeLayout and which contains every required id;
     * findViewById searches the root and all its descendants, so views may sit at any depth,
     * including inside the included toolbar.
     */
    @NonNull
    public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // The labelled block lets each failed lookup jump straight to the shared error path below,
        // with no nested ifs and no flag variable.
        missingId:
        {
            // Lookups run in the order written, so if both bt_getinto and tv_zjzhs were missing,
            // the exception would name bt_getinto, because the first break ends the search.
            id = R.id.bt_getinto;
            // The generic result of findViewById is cast to AppCompatButton on assignment, so a
            // view with this id but a different type throws ClassCastException before the null
            // check runs.
            AppCompatButton btGetinto = rootView.findViewById(id);
            if (btGetinto == null) {
                break missingId;
            }

            id = R.id.et_useridcard;
            // An EditText cast; an element with this id of any other class fails here rather than
            // at the null check.
            EditText etUseridcard = rootView.findViewById(id);
            if (etUseridcard == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.fl_del1;
            ImageView flDel1 = rootView.findViewById(id);
            if (flDel1 == null) {
                break missingId;
            }

            id = R.id.fl_del2;
            ImageView flDel2 = rootView.findViewById(id);
            if (flDel2 == null) {
                break missingId;
            }

            id = R.id.fl_del3;
            ImageView flDel3 = rootView.findViewById(id);
            if (flDel3 == null) {
                break missingId;
            }

            id = R.id.fl_fl1;
            // The element with id fl_fl1 is fetched as a RelativeLayout, unlike the fl_del views
            // above, which are ImageViews.
            RelativeLayout flFl1 = rootView.findViewById(id);
            if (flFl1 == null) {
                break missingId;
            }

            id = R.id.fl_fl2;
            RelativeLayout flFl2 = rootView.findViewById(id);
            if (flFl2 == null) {
                break missingId;
            }

            id = R.id.fl_fl3;
            RelativeLayout flFl3 = rootView.findViewById(id);
            if (flFl3 == null) {
                break missingId;
            }

            id = R.id.im_1;
            // Cast to ShapeableImageView, so an element with this id that is a plain ImageView
            // fails here with ClassCastException.
            ShapeableImageView im1 = rootView.findViewById(id);
            if (im1 == null) {
                break missingId;
            }

            id = R.id.im_2;
            ShapeableImageView im2 = rootView.findViewById(id);
            if (im2 == null) {
                break missingId;
            }

            id = R.id.im_3;
            ShapeableImageView im3 = rootView.findViewById(id);
            if (im3 == null) {
                break missingId;
            }

            id = R.id.im_icon;
            ImageView imIcon = rootView.findViewById(id);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.im_icon1;
            ImageView imIcon1 = rootView.findViewById(id);
            if (imIcon1 == null) {
                break missingId;
            }

            id = R.id.im_icon3;
            ImageView imIcon3 = rootView.findViewById(id);
            if (imIcon3 == null) {
                break missingId;
            }

            id = R.id.im_icons;
            ShapeableImageView imIcons = rootView.findViewById(id);
            if (imIcons == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.rl_userNick;
            RelativeLayout rlUserNick = rootView.findViewById(id);
            if (rlUserNick == null) {
                break missingId;
            }

            id = R.id.rl_userbirthday;
            RelativeLayout rlUserbirthday = rootView.findViewById(id);
            if (rlUserbirthday == null) {
                break missingId;
            }

            id = R.id.toolbarPublic;
            // Fetched as a plain View because only its presence is checked here; what it must
            // contain is left to ToolbarPublicBinding.bind on the next line.
            View toolbarPublic = rootView.findViewById(id);
            if (toolbarPublic == null) {
                break missingId;
            }
            // The nested binding is built before the remaining text views are checked, so any
            // exception thrown by ToolbarPublicBinding.bind surfaces before a later missing id,
            // such as tv_idcard, could be reported.
            ToolbarPublicBinding binding_toolbarPublic = ToolbarPublicBinding.bind(toolbarPublic);

            id = R.id.tv_idcard;
            // From here on, every lookup is cast to TextView, so each of these ids must name a
            // TextView or a subclass in the layout.
            TextView tvIdcard = rootView.findViewById(id);
            if (tvIdcard == null) {
                break missingId;
            }

            id = R.id.tv_idcardhs;
            TextView tvIdcardhs = rootView.findViewById(id);
            if (tvIdcardhs == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_hs;
            TextView tvNameHs = rootView.findViewById(id);
            if (tvNameHs == null) {
                break missingId;
            }

            id = R.id.tv_series;
            TextView tvSeries = rootView.findViewById(id);
            if (tvSeries == null) {
                break missingId;
            }

            id = R.id.tv_ssths;
            TextView tvSsths = rootView.findViewById(id);
            if (tvSsths == null) {
                break missingId;
            }

            id = R.id.tv_typebirthday;
            TextView tvTypebirthday = rootView.findViewById(id);
            if (tvTypebirthday == null) {
                break missingId;
            }

            id = R.id.tv_typeidcard;
            TextView tvTypeidcard = rootView.findViewById(id);
            if (tvTypeidcard == null) {
                break missingId;
            }

            id = R.id.tv_typename;
            TextView tvTypename = rootView.findViewById(id);
            if (tvTypename == null) {
                break missingId;
            }

            id = R.id.tv_userbirthday;
            TextView tvUserbirthday = rootView.findViewById(id);
            if (tvUserbirthday == null) {
                break missingId;
            }

            id = R.id.tv_zjzhs;
            TextView tvZjzhs = rootView.findViewById(id);
            if (tvZjzhs == null) {
                break missingId;
            }

            // Reached only after all 33 lookups succeed, so every constructor argument is
            // non-null; the nested toolbar binding is passed in place of the raw toolbar view.
            return new FragmentAuthenticationBinding((RelativeLayout) rootView, btGetinto,
                    etUseridcard, etUsername, flDel1, flDel2, flDel3, flFl1, flFl2, flFl3, im1, im2,
                    im3, imIcon, imIcon1, imIcon3, imIcons, ll1, ll2, ll3, rlUserNick, rlUserbirthday,
                    binding_toolbarPublic, tvIdcard, tvIdcardhs, tvName, tvNameHs, tvSeries, tvSsths,
                    tvTypebirthday, tvTypeidcard, tvTypename, tvUserbirthday, tvZjzhs);
        }
        // getResourceName gives the full name in package:type/entry form, for example
        // com.pelrorix.www:id/et_username when only et_username is missing, so the message names
        // the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // This path always throws and returns nothing, so callers never receive a partly filled
        // binding, even if the toolbar binding was already built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
