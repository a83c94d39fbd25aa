/*
 * The first test posts through the send screen with type 1, after an empty send is refused. The
 * post has text, two pictures from the gallery hook and one label chosen on the label screen, and
 * the stored dynamic must carry two images and one label id. A second user then likes it from the
 * latest feed and comments from its detail. The author, restored by stored token and id, must see
 * the comment. The second test checks that clearing the text and removing the only picture leaves
 * nothing to post.
 */
package com.pelrorix.www.ui.main.question.send;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.CommunityScreens;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;
import com.pelrorix.www.ui.main.question.listtopic.ListNewFragment;
import com.pelrorix.www.ui.main.question.selectlabel.SelectLabelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A user posts a dynamic with two pictures and a label; a second user sees it in the
 * latest feed, likes it (a second like is refused) and comments; the author sees the comment and the like count.
 */
@RunWith(RobolectricTestRunner.class)
public class SendDynamicTest extends CommunityScreens {

    @Test
    public void postWithPicturesAndLabelThenAnotherUserLikesAndComments() throws IOException {
        String author = login("13800000611");
        // The author's token is kept now because logging in the second user replaces the stored
        // one; loginAs restores token and id later.
        String authorToken = token();
        Bundle args = new Bundle();
        args.putInt("type", 1);
        SendFragment send = screen(SendFragment.class, args);
        tap(send, R.id.tv_sure);
        awaitToast("请完善信息后发布");

        ((android.widget.EditText) send.requireView().findViewById(R.id.etContent)).setText("周末去爬山了");
        pick(send, "a.png", "b.png");

        tap(send, R.id.tv_addlabel);
        SelectLabelFragment labels = next(SelectLabelFragment.class);
        RecyclerView labelRows = labels.requireView().findViewById(R.id.rv_contont);
        // Tapping the first label row's text selects it; the label screen's confirm then returns
        // to the send screen, whose label list must hold one entry.
        tap(row(labelRows, 0).findViewById(R.id.tvRecyclerItemCaseFilterLabelContent));
        tap(labels, R.id.tv_sure);
        RecyclerView chosen = send.requireView().findViewById(R.id.rv_table);
        await("the label", () -> chosen.getAdapter().getItemCount() == 1);
        tap(send, R.id.tv_sure);
        awaitToast("发布成功，审核通过后即可展示");
        JSONObject posted = server.state.rows("dynamics", d -> "周末去爬山了".equals(d.getString("content"))).get(0);
        assertEquals(2, posted.getJSONArray("imageList").size());
        // Two picked pictures and one chosen label must reach the server as two images and one
        // label id.
        assertEquals(1, posted.getJSONArray("labelIds").size());
        long id = posted.getLongValue("id");

        login("13800000612");
        ListNewFragment latest = screen(ListNewFragment.class, null);
        RecyclerView rows = latest.requireView().findViewById(R.id.recyclerView);
        assertEquals("周末去爬山了", text(row(rows, 0), R.id.tv_contont));
        tap(row(rows, 0).findViewById(R.id.tv_list));
        await("like", () -> "1".equals(text(row(rows, 0), R.id.tv_list)));
        tap(row(rows, 0).findViewById(R.id.tv_list));
        awaitToast("您已点赞过该动态");
        // Tapping the row body, not one of its controls, opens the dynamic's detail screen.
        tap(row(rows, 0));
        DynamicDetailsFragment detail = next(DynamicDetailsFragment.class);
        View root = detail.requireView();
        await("the dynamic", () -> shows(root.findViewById(R.id.recyclerView), "周末去爬山了"));
        tap(root.findViewById(R.id.tv_showcontont));
        ((android.widget.EditText) root.findViewById(R.id.etContent)).setText("风景真好");
        tap(root.findViewById(R.id.tv_del));
        awaitToast("发送成功");

        loginAs(authorToken, author);
        Bundle open = new Bundle();
        open.putLong("data", id);
        // The author's visit passes their own id in "userid" as well as the dynamic id in "data".
        open.putInt("userid", Integer.parseInt(author));
        DynamicDetailsFragment mine = screen(DynamicDetailsFragment.class, open);
        View page = mine.requireView();
        await("the comment", () -> shows(page.findViewById(R.id.recyclerView), "风景真好"));
        // tv_list on the author's page must read 1 after the second user's visit.
        await("the comment count", () -> "1".equals(text(page, R.id.tv_list)));
    }

    @Test
    public void clearedTextAndRemovedPictureLeaveNothingToPost() throws IOException {
        login("13800000613");
        Bundle args = new Bundle();
        args.putInt("type", 1);
        SendFragment send = screen(SendFragment.class, args);
        android.widget.EditText box = send.requireView().findViewById(R.id.etContent);
        box.setText("周末去爬山了");
        // After one pick, row 0 of the grid is that picture with its delete control, which the tap
        // below removes.
        RecyclerView images = pick(send, "a.png");
        box.setText("");
        tap(row(images, 0).findViewById(R.id.fl_del));
        tap(send, R.id.tv_sure);
        // With both the text and the picture gone, the send is refused with the same toast as an
        // empty screen.
        awaitToast("请完善信息后发布");
    }

    /** Picks the named pictures in the gallery that the image grid's add tile opens; returns the grid. */
    private static RecyclerView pick(SendFragment send, String... names) throws IOException {
        // Row 0 of the grid, tapped below, is the tile that opens the gallery.
        RecyclerView images = send.requireView().findViewById(R.id.rv_image);
        // Storage permissions are granted first so the tap opens the gallery without a prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The listener is cleared first so the wait below sees the one the gallery sets, not one
        // left by an earlier pick.
        PictureSelectionConfig.listener = null;
        tap(row(images, 0));
        await("the gallery", () -> PictureSelectionConfig.listener != null);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Each picture is a real temp file holding a few bytes, set as both its path and its
            // compress path.
            File f = File.createTempFile("pick", name);
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setFileName(name);
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        // The picks go straight to the gallery's result listener, as if the user had chosen them.
        PictureSelectionConfig.listener.onResult(picked);
        // The grid must hold the pictures plus the add tile: two pictures give three items.
        await("the pictures", () -> images.getAdapter().getItemCount() == names.length + 1);
        return images;
    }
}
