/*
 * Static helpers for the chat keyboard: a PagerAdapter that builds emoticon grid pages on demand,
 * a delete helper that removes whole code points, and small setup for the input box. The adapter
 * builds its list of emoticon strings once. Each page takes a slice of that list plus a trailing
 * delete cell. Clicking the delete cell reports a null entity with the delete flag set.
 */
package com.pelrorix.www.widget.keyboard;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrorix.www.R;
import com.pelrorix.www.databinding.ItemEmoticonpageBinding;
import com.pelrorix.www.widget.keyboard.data.EmoticonEntity;
import com.pelrorix.www.widget.keyboard.interfaces.EmoticonClickListener;
import com.pelrorix.www.widget.keyboard.widget.EmoticonsEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat keyboard's emoticons: the Unicode faces U+1F600 to U+1F637, shown 20 to a page with a
 * delete key at the end of each page. Being plain text, they travel in messages as they are.
 */
public class SimpleCommonUtils {
    private static final int PAGE_SIZE = 20;
    private static final String DELETE = "⌫";

    public static void initEmoticonsEditText(EmoticonsEditText et) {
        // Text wraps, and the box grows to at most four lines before it scrolls.
        et.setHorizontallyScrolling(false);
        et.setMaxLines(4);
    }

    public static PagerAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        List<String> emoticons = new ArrayList<>();
        // 0x1F600 through 0x1F637 is 56 code points, all outside the BMP, so toChars yields a
        // surrogate pair and each string is two chars long.
        for (int cp = 0x1F600; cp <= 0x1F637; cp++) {
            emoticons.add(new String(Character.toChars(cp)));
        }
        return new PagerAdapter() {
            @Override
            public int getCount() {
                // Ceiling division: 56 emoticons at 20 per page give 3 pages, the last holding 16.
                return (emoticons.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ItemEmoticonpageBinding page = ItemEmoticonpageBinding.inflate(LayoutInflater.from(context), container, false);
                // The slice is copied into a new list so that adding the delete cell does not
                // alter the shared emoticon list; e.g. page 2 takes indices 40 to 55.
                List<String> cells = new ArrayList<>(emoticons.subList(position * PAGE_SIZE,
                        Math.min(emoticons.size(), (position + 1) * PAGE_SIZE)));
                cells.add(DELETE);
                // Seven columns, so a full page of 20 emoticons plus delete fills exactly three
                // rows.
                page.gvEmotion.setNumColumns(7);
                page.gvEmotion.setAdapter(new ArrayAdapter<>(context, R.layout.item_emoticon_text, R.id.tv_content, cells));
                page.gvEmotion.setOnItemClickListener((parent, view, i, id) -> {
                    if (listener == null) return;
                    // The last cell of every page is the delete key, whatever the page's length.
                    boolean delete = i == cells.size() - 1;
                    listener.onEmoticonClick(delete ? null : new EmoticonEntity(cells.get(i)), 0, delete);
                });
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
    }

    /**
     * Deletes the selection, or the character (a whole emoticon) before the cursor.
     */
    public static void delClick(EditText et) {
        Editable text = et.getText();
        int start = et.getSelectionStart(), end = et.getSelectionEnd();
        // There is nothing to delete when the text is null or both ends of the selection sit at
        // the start.
        if (text == null || end <= 0) return;
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else {
            // Steps back one code point rather than one char, so a surrogate-pair emoticon is
            // removed whole.
            text.delete(Character.offsetByCodePoints(text, end, -1), end);
        }
    }

    public static void spannableEmoticonFilter(TextView tv, String content) {
        // A plain setText; these emoticons are ordinary characters and need no span conversion.
        tv.setText(content);
    }
}
