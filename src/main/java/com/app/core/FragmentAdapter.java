/*
 * ViewPager adapter backed by an owned list of fragments plus an optional list of titles. Pages
 * and titles are matched by index.
 */
package com.app.core;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

  private List<String> titles;
  private List<Fragment> fragments = new ArrayList<>();

  public FragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
    super(fm);
    this.titles = titles;
    this.fragments.clear();
    // The fragments are copied into the adapter's own list, so later changes to the caller's list
    // have no effect.
    this.fragments.addAll(fragments);
  }

  public FragmentAdapter(FragmentManager fm, Fragment... fragments) {
    super(fm);
    // This constructor leaves titles null, so every page title is "".
    addFragments(fragments);
  }

  public void addFragments(Fragment... fragments) {
    this.fragments.addAll(Arrays.asList(fragments));
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    // A position past the end of titles gives "" instead of throwing.
    if (titles != null && position < titles.size()) {
      return titles.get(position);
    }
    return "";
  }

  public void clearFragments() {
    fragments.clear();
  }
}
