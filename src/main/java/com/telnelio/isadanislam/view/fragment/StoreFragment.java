/*
 * Shows a tabbed pager whose pages are chapter lists, with history on the first tab and bookmarks
 * on the second. initView attaches a FragmentPagerAdapter to the ViewPager, links the TabLayout to
 * it for tab titles, and opens at curPosition. Every page change calls
 * MainActivity.showIconToolbar. The tab count and titles come from the tab_store string array.
 */
package com.telnelio.isadanislam.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseFragment;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.telnelio.isadanislam.viewmodel.fragment.ListChapterVM;
import com.google.android.material.tabs.TabLayout;

public class StoreFragment extends BaseFragment {
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private TextView tvTitle;
	/**
	 * Not assigned in this class, so the pager opens at 0.
	 */
	private int curPosition;

	public static StoreFragment newInstance() {
		Bundle args = new Bundle();
		StoreFragment fragment = new StoreFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutInflate() {
		return R.layout.fragment_store;
	}

	@Override
	protected void init() {
	}

	@Override
	protected void initView(View view) {
		viewPager = view.findViewById(R.id.view_pagger);
		// The child fragment manager is used because the pages are nested inside this fragment.
		viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
		tabLayout = view.findViewById(R.id.tab_layout);
		tabLayout.setupWithViewPager(viewPager);
		viewPager.setCurrentItem(curPosition);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Casts self to MainActivity, so this fragment must be hosted by MainActivity.
				if (position == 0) {
					((MainActivity) self).showIconToolbar();
				} else {
					((MainActivity) self).showIconToolbar();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void getData() {

	}

	class ViewPagerAdapter extends FragmentPagerAdapter {

		private String[] tabs;

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
			// getCount and getPageTitle both read this array, so its length decides the number of
			// tabs.
			tabs = getResources().getStringArray(R.array.tab_store);
		}

		@Override
		public Fragment getItem(int position) {
			// Each page's arguments carry the list option and the toolbar title under fixed keys;
			// position 0 uses the history option.
			if (position == 0) {
				Bundle bundle = new Bundle();
				bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", ListChapterVM.OPTION_HISTORY);
				bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.history));
				Fragment fragment = FragmentListChapterBookmark
						.newInstance(true, true);
				fragment.setArguments(bundle);
				return fragment;
			} else if (position == 1) {
				Bundle bundle = new Bundle();
				bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 7);
				bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.bookmarks));
				Fragment fragment = FragmentListChapterBookmark.newInstance(true, false);
				fragment.setArguments(bundle);
				return fragment;
			}

			// Only positions 0 and 1 build a page, so tab_store must have at most two entries.
			return null;
		}

		@Override
		public int getCount() {
			return tabs.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabs[position];
		}

	}
}
