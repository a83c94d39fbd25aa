/*
 * Feeds a ViewPager through FragmentStatePagerAdapter from a fragment list and a title list that
 * are matched by index. As in the non-state adapter, mArray tracks the fragments the pager has
 * instantiated per position and setPrimaryItem records the current one from it. Unlike that
 * adapter, the constructor replaces a null fragment list with an empty one, item ids are not
 * overridden, and setNewData adopts the caller's lists by reference instead of copying them.
 */
package com.pelrorix.www.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrorix.www.util.CollectionHelp;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;
    private SparseArray<Fragment> mArray = new SparseArray<>();
    private List<String> mTitles;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm);
        // A null fragment list becomes an empty one, so the list is non-null from construction,
        // while titles may stay null.
        this.mFragmentList = fragmentList==null?new ArrayList<>():fragmentList;
        this.mTitles = titles;
    }


    /**
     * 如果布局绑定viewPager  的话 可以使用这个
     */
    public BaseFragmentStatePagerAdapter(FragmentManager fm) {
        this(fm, null, null);
    }

    @Override
    public Fragment getItem(int position) {
        // Returning null is not reached from the pager, because getCount reports 0 for an empty
        // list.
        return isFragmentsEmpty() ? null : mFragmentList.get(position);
    }

    public boolean isFragmentsEmpty() {
        return CollectionHelp.isNullOrEmpty(mFragmentList);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentStatePagerAdapter returns the fragment it already keeps for this position, or
        // creates one through getItem and gives it any saved state, before it is recorded here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        //此处将已加载的fragment且其位置参数在数组中保存
        mArray.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mArray.remove(position);
        super.destroyItem(container, position, object);
    }

    private Fragment mCurrentFragment;

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Yields null when instantiateItem has not recorded this position.
        mCurrentFragment = mArray.get(position);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // isEmpty performs the same check as isFragmentsEmpty.
        return isEmpty() ? 0 : mFragmentList.size();
    }

    /**
     * 指示器实现方法
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null ? null : mTitles.get(position);
    }

    public boolean isEmpty() {
        return CollectionHelp.isNullOrEmpty(mFragmentList);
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
        // Returns null for positions the pager has destroyed or never created.
        return mArray.get(index);
    }

    /**
     * 添加fragment和titles
     *
     * @param fragment
     * @param title
     */
    public void addFragment(Fragment fragment, String title) {
        // An empty or null list is replaced by a new one before appending; the title and fragment
        // are added together to keep their indexes matched.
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

    public boolean isTitlesEmpty() {
        return CollectionHelp.isNullOrEmpty(mTitles);
    }

    /**
     * 根据标题删除fragment
     *
     * @param title
     */
    public void remove(String title) {
        // Does nothing while mTitles is null, which is the case when the adapter was built
        // without titles and nothing was added.
        if (mTitles != null && mTitles.contains(title)) {
            // Stepping i back rechecks the element that shifted into slot i, so every matching
            // title and its fragment are removed. For example, [A, A] becomes [] rather than [A].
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
        // Titles may still be null when nothing was added, so they are only cleared if present.
        if (mTitles != null) {
            mTitles.clear();
        }
        // Relies on the fragment list being non-null, as set up in the constructor or by
        // addFragment.
        mFragmentList.clear();
        notifyDataSetChanged();
    }

    /**
     * 清空旧数据后替换为新的标题和fragment列表
     *
     * @param titles
     * @param fragmentList
     */
    public void setNewData(List<String> titles, List<Fragment> fragmentList) {
        // The identity check skips clearing when the caller passes back the adapter's own list,
        // because clearing it would also empty the new data.
        if (!CollectionHelp.isNullOrEmpty(mTitles) && mTitles != titles) {
            mTitles.clear();
        }
        if (!CollectionHelp.isNullOrEmpty(mFragmentList) && mFragmentList != fragmentList) {
            mFragmentList.clear();
        }
        // The adapter now uses the caller's lists themselves, so later edits to them change the
        // pages without any notifyDataSetChanged call.
        this.mTitles = titles;
        this.mFragmentList = fragmentList;
        notifyDataSetChanged();

    }

    /**
     * 返回 POSITION_NONE，notifyDataSetChanged 时重建所有页面
     *
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
