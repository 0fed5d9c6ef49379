/*
 * Runs a keyword house search from the rental side panel's search button. The keyword field's text
 * becomes the filter and all three type filters are -1, meaning unset. From RentaisActivity it
 * opens RentaisSearchActivity with these extras; on RentaisSearchActivity it searches in place and
 * toggles the panel.
 */
package com.milevan.bgy.fragment;

import android.content.Intent;
import android.view.View;

import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.activity.RentaisSearchActivity;

class RentaisSearchClickListener implements View.OnClickListener {
    final RentaisLeftSlidingFragment fragment;

    RentaisSearchClickListener(RentaisLeftSlidingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The text is not trimmed, so leading and trailing spaces are part of the filter.
        String filter = fragment.keywordEdit.getText().toString();
        if (fragment.activity instanceof RentaisActivity) {
            Intent intent = new Intent(fragment.activity, RentaisSearchActivity.class);
            intent.putExtra("filter", filter);
            intent.putExtra("agentType", -1);
            intent.putExtra("houseType", -1);
            intent.putExtra("houseStructure", -1);
            fragment.activity.startActivity(intent);
        } else if (fragment.activity instanceof RentaisSearchActivity) {
            ((RentaisSearchActivity) fragment.activity).searchHouses(filter, -1, -1, -1);
            ((RentaisSearchActivity) fragment.activity).toggle();
        }
    }
}
