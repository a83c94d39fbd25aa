/*
 * Feeds a ViewPager from two lists kept in step by index, one of fragments and one of page titles.
 * The add and remove methods change both lists together and then call notifyDataSetChanged.
 * Separately, mArray maps each position to the fragment the ViewPager has instantiated there:
 * instantiateItem adds it, destroyItem drops it, and setPrimaryItem reads it to record the current
 * page. Because getItemPosition always returns POSITION_NONE and getItemId hashes the fragment
 * object, each data-set change rebuilds the pages and makes a replaced fragment appear under a new
 * tag.
 */
package com.pelrorix.www.base;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds only the pages the ViewPager currently keeps alive, keyed by position.
     */
    private SparseArray<Fragment> mArray = new SparseArray<>();
    private List<Fragment> mFragmentList;
    private List<String> mTitles;
    private static final String TAG = "BaseFragmentPagerAdapte";

    /**
     * 如果布局绑定viewPager  的话 可以使用这个
     */
    public BaseFragmentPagerAdapter(FragmentManager fm) {
        // Both lists start null, so getCount returns 0 until setFragmentList, addFragment or
        // setNewData supplies pages.
        this(fm, null, null);
    }



    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> strings) {
        super(fm);
        mFragmentList = fragmentList;
        mTitles = strings;
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    /**
     * Copies the given fragments into the adapter's own list, so later changes to the argument do
     * not reach the adapter. It does not call notifyDataSetChanged; the caller has to do that.
     */
    public void setFragmentList(List<Fragment> fragments) {
        if (!CollectionHelp.isNullOrEmpty(mFragmentList)) {
            mFragmentList.clear();
        }
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        }
        mFragmentList.addAll(fragments);
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public void setTitles(List<String> strings) {
        if (!CollectionHelp.isNullOrEmpty(mTitles)) {
            mTitles.clear();
        }
        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        mTitles.addAll(strings);
    }

    @Override
    public Fragment getItem(int position) {
        // Returning null for an empty list is not reached from the pager, because getCount reports
        // 0 then.
        return isFragmentsEmpty() ? null : mFragmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id, so a different fragment
        // object at the same position gets a new tag and is added instead of reusing the one
        // already in the FragmentManager.
        return mFragmentList.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return isFragmentsEmpty() ? 0 : mFragmentList.size();
    }

    public boolean isFragmentsEmpty() {
        return CollectionHelp.isNullOrEmpty(mFragmentList);
    }

    public boolean isTitlesEmpty() {
        return CollectionHelp.isNullOrEmpty(mTitles);
    }

    /**
     * 指示器实现方法
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are set but fewer than the fragments, get throws IndexOutOfBoundsException
        // for the extra positions.
        return mTitles == null ? null : mTitles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already held by the FragmentManager under this position's
        // tag, or otherwise the one from getItem; either way it is recorded in mArray.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        //此处将已加载的fragment且其位置参数在数组中保存
        mArray.put(position, fragment);
        MLog.i(TAG, "instantiateItem: position" + position + "-----   ChildCount:" + container.getChildCount() + "-----   mArraysize:" + mArray.size());
        return fragment;
    }

    private Fragment mCurrentFragment;

    /**
     * 设置获取当前fragment
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.d(TAG, "setPrimaryItem() called with: container = [" + container + "], position = [" + position + "], object = [" + object + "]");
        // Looks the position up in mArray instead of casting object, so the result is null if
        // instantiateItem has not recorded that position.
        mCurrentFragment = mArray.get(position);
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 获取当前fragment
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * 获取当前fragment
     *
     * @param index
     */
    public Fragment getCurrentFragment(int index) {
        // Returns null for any position that was destroyed or never instantiated.
        return mArray.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry first keeps mArray limited to pages the pager still holds.
        mArray.remove(position);
        MLog.i(TAG, "destroyItem: position" + position + "-----   ChildCount:" + container.getChildCount() + "-----   mArraysize:" + mArray.size());
        super.destroyItem(container, position, object);
    }


    /**
     * 添加fragment和titles
     *
     * @param fragment
     * @param title
     */
    public void addFragment(Fragment fragment, String title) {
        // The checks are for emptiness, not null, so an empty list given by the caller is replaced
        // by a new one and left unchanged. The title and fragment are then appended together so
        // their indexes stay aligned.
        if (isFragmentsEmpty()) {
            mFragmentList = new ArrayList<>();
        }
        if (isTitlesEmpty()) {
            mTitles = new ArrayList<>();
        }
        mTitles.add(title);
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * 根据标题删除fragment
     *
     * @param title
     */
    public void remove(String title) {
        if (CollectionHelp.isNullOrEmpty(mTitles)) {
            return;
        }
        if (mTitles.contains(title)) {
            // The index steps back after each removal so that the element shifted into slot i is
            // checked too. Example: titles [A, B, A] with remove("A") removes index 0, checks B at
            // 0, then removes A at 1, leaving [B] and the matching fragments.
            for (int i = 0; i < mTitles.size(); i++) {
                if (title.equals(mTitles.get(i))) {
                    mTitles.remove(i);
                    mFragmentList.remove(i);
                    i--;
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 清空
     */
    public void removeAll() {
        if (!CollectionHelp.isNullOrEmpty(mTitles)) {
            mTitles.clear();
        }
        if (!CollectionHelp.isNullOrEmpty(mFragmentList)) {
            mFragmentList.clear();
        }
        // Notifies the pager even when both lists were already empty.
        notifyDataSetChanged();
    }



    public void setNewData(List<String> titles, List<Fragment> fragmentList) {
        // Copied first, as the caller may pass the very lists the adapter holds.
        titles = new ArrayList<>(titles);
        fragmentList = new ArrayList<>(fragmentList);
        // Emptying the lists in place keeps the adapter's own list objects, into which the copies
        // are then added.
        if (!CollectionHelp.isNullOrEmpty(mTitles)) {
            mTitles.clear();
        }
        if (!CollectionHelp.isNullOrEmpty(mFragmentList)) {
            mFragmentList.clear();
        }

        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        }
        this.mTitles.addAll(titles);
        this.mFragmentList.addAll(fragmentList);
        MLog.i(TAG, "Titles1: " + titles);
        MLog.i(TAG, "mTitles: " + mTitles);
        MLog.i(TAG, "FragmentList2: " + fragmentList);
        MLog.i(TAG, "mFragmentList: " + mFragmentList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // With POSITION_NONE every page is treated as removed on notifyDataSetChanged, so the
        // pager destroys and rebuilds all pages instead of keeping the old ones at their
        // positions.
        return POSITION_NONE;
    }
}
