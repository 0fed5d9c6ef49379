/*
 * Support-library Fragment subclass that serves as the base of the sliding panels; it adds no
 * behavior.
 */
package com.milevan.bgy.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
