package com.milevan.bgy.fragment;

/**
 * Base for left sliding menu fragments. It has no behaviour of its own.
 */
public class LeftSlidingFragment extends BaseFragment {
}
