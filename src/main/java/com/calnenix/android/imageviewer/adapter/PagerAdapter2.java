/*
 * Defines the contract a pager uses to create, match and remove page views. instantiateItem
 * returns an object per position, isViewFromObject maps it back to a view, and destroyItem
 * releases it. setPrimaryItem does nothing unless overridden.
 */
package com.calnenix.android.imageviewer.adapter;

import android.os.Parcelable;
import android.view.View;

public abstract class PagerAdapter2{
	private DataSetObserver observer;

	public abstract  boolean isViewFromObject(View paramView, Object paramObject);

	public abstract  void startUpdate(View paramView);

	public  void setPrimaryItem(View paramView, int paramInt, Object paramObject)
  {
  }

	public abstract  Object instantiateItem(View paramView, int paramInt);

	public abstract  void destroyItem(View paramView, int paramInt, Object paramObject);

	public abstract  void finishUpdate(View paramView);

	public  void setObserver(DataSetObserver observer)
  {
    this.observer = observer;
  }

	public abstract  Parcelable saveState();

	public abstract  void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader);

	public abstract  int getCount();
}
