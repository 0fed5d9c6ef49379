/*
 * Declares an empty marker type that PagerAdapter2 stores through setObserver.
 */
package com.calnenix.android.imageviewer.adapter;

public abstract interface DataSetObserver {
}
