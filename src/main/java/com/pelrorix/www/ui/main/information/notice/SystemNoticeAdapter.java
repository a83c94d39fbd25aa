/*
 * Shows system notices as list rows, choosing a layout by each notice's numeric type as registered
 * in the constructor. convert first fills the time and title that every layout has. It then either
 * sets the content text, builds a partly clickable text, or, for report-style types, requests the
 * referenced dynamic or comment and fills hidden views when the reply arrives. Each asynchronous
 * reply is matched to its row by a view tag holding the bound item, so a recycled row drops
 * replies meant for the notice it showed before. The host activity supplies resources, user info,
 * the stored login token and navigation.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.listenerorconsultant.evaluate.ExpandLayout;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.settlein.SettleinFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicInfo;
import com.pelrorix.www.ui.main.question.dynamicdetails.StringEditUtil;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsBean;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.widget.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Rows are SystemNoticeBean.ResultBean entries whose item type picks the layout. LoadMoreModule
 * lets the hosting fragment drive paging through getLoadMoreModule().
 */
public class SystemNoticeAdapter extends BaseMultiItemQuickAdapter<SystemNoticeBean.ResultBean, BaseViewHolder>
        implements LoadMoreModule {

    private static final String TAG = "CaseFilterAdapter";

    /**
     * Host activity, used as the context for requests and views, as the source of user info,
     * toasts and the stored login token, and as the starting point for navigation.
     */
    private BaseActivity mactivity;
    /**
     * Holds the photo adapter created by the latest successful detail reply that had images. Each
     * such reply replaces it, so it is shared by all rows and is not owned by any one of them.
     */
    private PhotoAdapter imgAdapter;


    /**
     * Starts with no data and maps each notice type to a layout. Types 30, 51 to 54, 57 and 58
     * share the approve layout, and 50, 55 and 56 share the report layout. Both give the
     * tv_approve_result view that convert reads for every one of these types.
     */
    public SystemNoticeAdapter(BaseActivity activity) {
        super(null);
        mactivity = activity;
        addItemType(20, R.layout.item_system_officialcommunication);
        addItemType(21, R.layout.item_system_officialactivities);

        addItemType(30, R.layout.item_system_approve);
        addItemType(57, R.layout.item_system_approve);
        addItemType(51, R.layout.item_system_approve);
        addItemType(52, R.layout.item_system_approve);
        addItemType(53, R.layout.item_system_approve);
        addItemType(54, R.layout.item_system_approve);
        addItemType(55, R.layout.item_system_report);
        addItemType(56, R.layout.item_system_report);
        addItemType(50, R.layout.item_system_report);

        addItemType(58, R.layout.item_system_approve);
    };


    @Override
    protected void convert(BaseViewHolder holder, SystemNoticeBean.ResultBean item) {
        holder.<TextView>getView(R.id.tv_time).setText(TimeUtil.timeStamp2Date(item.getCreateTime()));//时间
        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());//标题

        // The holder's view type is the same type that chose the layout, so each branch looks up
        // only the view ids that its layout contains.
        switch (holder.getItemViewType()) {
            case 20:
                // In type 20's layout, tv_describe is an ExpandLayout, so the content goes through
                // setContent instead of setText.
                ExpandLayout tv_describe2 = holder.getView(R.id.tv_describe);
                tv_describe2.setContent(item.getContent());

                break;
            case 21:
                holder.<TextView>getView(R.id.tv_describe).setText(item.getContent());
                break;
            // These cases and 51, 52, 54 and 58 all just put the notice content into
            // tv_approve_result. They differ only in which layout the constructor mapped them to.
            case 30:
            case 57:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                break;
            case 51:
            case 52:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                break;
            case 53:
                TextView TvSe = holder.getView(R.id.tv_approve_result);
                TvSe.setText(item.getContent());
                // Only subtype 3 restyles the text. For example, 10-character content becomes a
                // 6-character gray part and a 4-character highlighted, clickable part. Content
                // shorter than 4 characters would make the substring start index negative and
                // throw.
                if (item.getSubtype() == 3) {
                    //末尾四个字可点击
                    StringEditUtil.setTextOnTextView(TvSe, item.getContent(),
                            new StringEditUtil(item.getContent().substring(0, item.getContent().length() - 4),
                                    mactivity.getResources().getColor(R.color.color_666666), null),
                            new StringEditUtil(
                                    item.getContent().substring(item.getContent().length() - 4, item.getContent().length()),
                                    mactivity.getResources().getColor(R.color.color_sure_bg),
                                    new ClickableSpan() {
                                        @Override
                                        public void onClick(View view) {
                                            // With no cached user info, the tap does nothing. User
                                            // type 1 opens the settle-in page in the container
                                            // activity, and any other user type only gets a toast.
                                            if (mactivity.getUserInfo() != null) {
                                                if (mactivity.getUserInfo().getUserType() == 1) {
                                                    PuppetFragmentContainerActivity.start(mactivity, SettleinFragment.class.getName());
                                                } else {
                                                    mactivity.toast("您的申请已经通过");
                                                }
                                            }
                                        }
                                    }));
                }
                break;
            case 54:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                break;
            case 55:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                ExpandLayout tv_describe = holder.getView(R.id.tv_describe);
                RecyclerView rv_image = holder.getView(R.id.rv_image);
                // Tags the image list with the bound item so the reply can check that this row
                // still shows the same notice. The check compares references, so only the very
                // same bean object passes.
                rv_image.setTag(R.id.rv_image, item);
                // Both views are hidden on every bind so a recycled row never shows the previous
                // notice's text or images while this request is pending.
                tv_describe.setVisibility(View.GONE);
                rv_image.setVisibility(View.GONE);
                Map<String, Object> mHeader = new HashMap<>();
                // The token is read from MMKV under ApploginToken at each bind. If the key is
                // absent, the default passed here is sent as the header value.
                mHeader.put("Authorization", mactivity.getMMKVHelper().getString("ApploginToken", ""));
                // Each bind of a type-55 row sends its own request for the dynamic identified by
                // sourceId. The response fills the views captured at bind time after convert has
                // returned, unless the row has since been rebound to another notice.
                HttpManager.getRequestNoDialog(mHeader, mactivity,
                        "/anyong-user/dynamic/getDetail/" + item.getSourceId(),
                        mactivity, null, new ResultCallbackNew<BaseBean<DynamicInfo>>() {
                            @Override
                            public void onSucceed(BaseBean<DynamicInfo> response, int statuesCode) {
                                if (rv_image.getTag(R.id.rv_image) != item) {
                                    return;
                                }
                                // A null data field leaves both views hidden, as set at bind time.
                                if (response.getData() != null) {
                                    if (!StringHelper.isEmpty(response.getData().getContent())) {
                                        // tv_describe is hidden at bind and only made visible
                                        // here, so empty content leaves it hidden.
                                        tv_describe.setVisibility(View.VISIBLE);
                                        tv_describe.setContent("动态内容：" + response.getData().getContent());
                                    }
                                    if (!CollectionHelp.isNull(response.getData().getImageList())) {
                                        // The list is kept in a final local so the click listener
                                        // below can hand the whole image set to the picture
                                        // viewer.
                                        ArrayList<String> finalImgList = response.getData().getImageList();
                                        //如果服务上传了图片
                                        rv_image.setVisibility(View.VISIBLE);
                                        imgAdapter = new PhotoAdapter();
                                        // Images are laid out three per row.
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mactivity, 3);
                                        int padding = SizeUtil.dp2px(mactivity, 12f);
                                        // The same RecyclerView is reused across binds and
                                        // replies, so the spacing decoration is added only once.
                                        // Adding it on every reply would stack the spacing.
                                        if (rv_image.getItemDecorationCount() == 0) {
                                            rv_image.addItemDecoration(new SpacesItemDecoration(padding, mactivity));
                                        }
                                        rv_image.setPadding(padding, 0, 0, 0);
                                        rv_image.setLayoutManager(gridLayoutManager);
                                        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                // Opens the picture viewer with the tapped position
                                                // under "type" and the full image list under "data".
                                                String str = (String) adapter.getData().get(position);
                                                if (str != null && !CollectionHelp.isNull(finalImgList)) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("type", position);
                                                    bundle.putStringArrayList("data", finalImgList);
                                                    PuppetFragmentContainerActivity.start(mactivity, ViewPictureFragment.class.getName(), bundle);
                                                }
                                            }
                                        });
                                        imgAdapter.setList(response.getData().getImageList());
                                    } else {
                                        //没有上传图片
                                        rv_image.setVisibility(View.GONE);
                                    }
                                    rv_image.setAdapter(imgAdapter);
                                }
                            }

                            // On an error reply, the row keeps its bind-time state, with the
                            // description and images hidden.
                            @Override
                            public void onResponseError(String rawResponse, int statuesCode) {
                            }

                            @Override
                            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            }
                        });

                break;
            case 56:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                // Type 56 shows only a comment's text and no images, so the staleness tag goes on
                // tv_describe itself instead of on the image list.
                ExpandLayout tv_describe3 = holder.getView(R.id.tv_describe);
                tv_describe3.setTag(R.id.tv_describe, item);
                tv_describe3.setVisibility(View.GONE);
                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", mactivity.getMMKVHelper().getString("ApploginToken", ""));
                // Requests the one-level comment named by sourceId. Its content appears under a
                // comment label only when it is non-empty.
                HttpManager.getRequestNoDialog(map, mactivity,
                        "/anyong-user/dynamicComment/getOneLeveCommentDetail/" + item.getSourceId(),
                        mactivity, null, new ResultCallbackNew<BaseBean<DynamicDetailsBean>>() {
                            @Override
                            public void onSucceed(BaseBean<DynamicDetailsBean> response, int statuesCode) {
                                // A reply for a row that has since been rebound to another notice
                                // is dropped here, so it never overwrites that notice's
                                // description.
                                if (tv_describe3.getTag(R.id.tv_describe) != item) {
                                    return;
                                }
                                if (response.getData() != null) {
                                    if (!StringHelper.isEmpty(response.getData().getContent())) {
                                        tv_describe3.setVisibility(View.VISIBLE);
                                        tv_describe3.setContent("评论内容：" + response.getData().getContent());
                                    }
                                }
                            }

                            @Override
                            public void onResponseError(String rawResponse, int statuesCode) {
                            }

                            @Override
                            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                            }
                        });
                break;
            case 50:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                // The tag is set, and both the description and image views are hidden, whatever
                // the subtype. A subtype other than 1 or 2 therefore shows only tv_approve_result
                // and sends no request.
                ExpandLayout tv_describe5 = holder.getView(R.id.tv_describe);
                tv_describe5.setTag(R.id.tv_describe, item);
                tv_describe5.setVisibility(View.GONE);
                holder.getView(R.id.rv_image).setVisibility(View.GONE);
                // Subtype 1 loads a dynamic's text and images the same way type 55 does. Subtype 2
                // loads a comment's text the same way type 56 does.
                if (item.getSubtype() == 1) {
                    RecyclerView rv_image2 = holder.getView(R.id.rv_image);
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("Authorization", mactivity.getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map1, mactivity,
                            "/anyong-user/dynamic/getDetail/" + item.getSourceId(),
                            mactivity, null, new ResultCallbackNew<BaseBean<DynamicInfo>>() {
                                @Override
                                public void onSucceed(BaseBean<DynamicInfo> response, int statuesCode) {
                                    // rv_image2 is not tagged in this branch, so the staleness
                                    // check uses the tv_describe tag for both subtypes.
                                    if (tv_describe5.getTag(R.id.tv_describe) != item) {
                                        return;
                                    }
                                    if (response.getData() != null) {
                                        if (!StringHelper.isEmpty(response.getData().getContent())) {
                                            tv_describe5.setVisibility(View.VISIBLE);
                                            tv_describe5.setContent("动态内容：" + response.getData().getContent());
                                        }
                                        if (!CollectionHelp.isNull(response.getData().getImageList())) {
                                            ArrayList<String> finalImgList = response.getData().getImageList();
                                            //如果服务上传了图片
                                            rv_image2.setVisibility(View.VISIBLE);
                                            // As in type 55, a fresh PhotoAdapter is made for this
                                            // reply and stored in the shared field.
                                            imgAdapter = new PhotoAdapter();
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mactivity, 3);
                                            int padding = SizeUtil.dp2px(mactivity, 12f);
                                            // The decoration is added only if none is present,
                                            // because the recycled RecyclerView may already carry
                                            // one from an earlier bind.
                                            if (rv_image2.getItemDecorationCount() == 0) {
                                                rv_image2.addItemDecoration(new SpacesItemDecoration(padding, mactivity));
                                            }
                                            rv_image2.setPadding(padding, 0, 0, 0);
                                            rv_image2.setLayoutManager(gridLayoutManager);
                                            imgAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                                    // Opens the picture viewer at the tapped index with
                                                    // the whole list of the dynamic's images.
                                                    String str = (String) adapter.getData().get(position);
                                                    if (str != null && !CollectionHelp.isNull(finalImgList)) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("type", position);
                                                        bundle.putStringArrayList("data", finalImgList);
                                                        PuppetFragmentContainerActivity.start(mactivity, ViewPictureFragment.class.getName(), bundle);
                                                    }
                                                }
                                            });
                                            imgAdapter.setList(response.getData().getImageList());
                                        } else {
                                            //没有上传图片
                                            rv_image2.setVisibility(View.GONE);
                                        }
                                        rv_image2.setAdapter(imgAdapter);
                                    }
                                }

                                @Override
                                public void onResponseError(String rawResponse, int statuesCode) {
                                }

                                @Override
                                public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                                }
                            });
                } else if (item.getSubtype() == 2) {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("Authorization", mactivity.getMMKVHelper().getString("ApploginToken", ""));
                    HttpManager.getRequestNoDialog(map2, mactivity,
                            "/anyong-user/dynamicComment/getOneLeveCommentDetail/" + item.getSourceId(),
                            mactivity, null, new ResultCallbackNew<BaseBean<DynamicDetailsBean>>() {
                                @Override
                                public void onSucceed(BaseBean<DynamicDetailsBean> response, int statuesCode) {
                                    // This is the same staleness check as the subtype 1 reply,
                                    // keyed on the tv_describe tag set at bind time.
                                    if (tv_describe5.getTag(R.id.tv_describe) != item) {
                                        return;
                                    }
                                    if (response.getData() != null) {
                                        if (!StringHelper.isEmpty(response.getData().getContent())) {
                                            tv_describe5.setVisibility(View.VISIBLE);
                                            tv_describe5.setContent("评论内容：" + response.getData().getContent());
                                        }

                                    }
                                }

                                @Override
                                public void onResponseError(String rawResponse, int statuesCode) {
                                }

                                @Override
                                public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                                }
                            });
                }
                break;
            // Type 58 uses the approve layout and shows only the content text.
            case 58:
                holder.<TextView>getView(R.id.tv_approve_result).setText(item.getContent());
                break;
        }
    }
}
