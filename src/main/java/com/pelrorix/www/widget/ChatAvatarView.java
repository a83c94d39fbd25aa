/*
 * Shows a chat-list avatar as a rounded image, with an optional corner mark drawable in the same
 * frame. The layout is inflated once at construction. Each setAvatar overload loads either a
 * network address or a local drawable into the avatar image, and separately shows or hides the
 * mark. An empty address or a non-positive resource id hides the avatar, and a non-positive mark
 * id hides the mark, so every call sets the visibility of both views from its arguments.
 */
package com.pelrorix.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.pelrorix.www.R;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;

/**
 * 聊天列表用户头像
 */
public class ChatAvatarView extends FrameLayout {

    /**
     * Root returned by inflate; with attachToRoot true this is this view itself, and a non-null
     * value marks the layout as already inflated.
     */
    private View mView;

    private ShapeableImageView sivChatAvatar;
    private ShapeableImageView sivChatMark;

    public ChatAvatarView(@NonNull Context context) {
        this(context, null);
    }

    public ChatAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(R.layout.widget_chat_avatar_view_layout, this, true);
            sivChatAvatar = mView.findViewById(R.id.sivChatAvatar);
            sivChatMark = mView.findViewById(R.id.sivChatMark);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up in initView; the framework calls this only after
        // inflating from XML, where they are looked up again.
        sivChatAvatar = mView.findViewById(R.id.sivChatAvatar);
        sivChatMark = mView.findViewById(R.id.sivChatMark);
    }

    /**
     * 网络图片加载
     *
     * @param identityUrl 网络路径
     */
    public void setAvatar(String identityUrl) {
        // Passing 0 as the mark hides any mark left by an earlier call.
        setAvatar(identityUrl, 0);
    }

    /**
     * 网络图片加载
     *
     * @param identityUrl      图片的网络路径
     * @param markDrawableId   图片的角标
     */
    public void setAvatar(String identityUrl, int markDrawableId) {
        if (StringHelper.isEmpty(identityUrl)) {
            sivChatAvatar.setVisibility(View.GONE);
        } else {
            sivChatAvatar.setVisibility(View.VISIBLE);
            // The 6dp corner radius is converted to pixels for the current display and applied
            // again on each visible load.
            sivChatAvatar.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                            .setAllCorners(CornerFamily.ROUNDED, SizeUtil.dp2px(getContext(), 6.0F))
                            .build());
            GlideImageLoader.loadImage(identityUrl, sivChatAvatar);
        }
        // 0, the default from the one-argument overload, counts as no mark.
        if (markDrawableId > 0) {
            sivChatMark.setVisibility(View.VISIBLE);
            sivChatMark.setImageResource(markDrawableId);
        } else {
            sivChatMark.setVisibility(View.GONE);
        }
    }


    /**
     * 本地资源加载
     *
     * @param identityDrawableId 本地资源id
     */
    public void setAvatar(@DrawableRes int identityDrawableId) {
        // Same as the network overload: a mark of 0 hides the mark.
        setAvatar(identityDrawableId, 0);
    }

    /**
     * 本地资源加载
     *
     * @param identityDrawableId 本地资源id
     * @param markDrawableId     图片的角标
     */
    public void setAvatar(@DrawableRes int identityDrawableId, int markDrawableId) {
        // Here the positive-id test picks the visible branch; an id of 0 or below hides the
        // avatar, so setAvatar(0) clears it.
        if (identityDrawableId > 0) {
            sivChatAvatar.setVisibility(View.VISIBLE);
            sivChatAvatar.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                            .setAllCorners(CornerFamily.ROUNDED, SizeUtil.dp2px(getContext(), 6.0F))
                            .build());
            // Loads through the same helper as the string overload, so rounding and loading behave
            // alike for both sources.
            GlideImageLoader.loadImage(identityDrawableId, sivChatAvatar);
        } else {
            sivChatAvatar.setVisibility(View.GONE);
        }

        if (markDrawableId > 0) {
            sivChatMark.setVisibility(View.VISIBLE);
            sivChatMark.setImageResource(markDrawableId);
        } else {
            sivChatMark.setVisibility(View.GONE);
        }
    }
}
