/*
 * Handles taps on a child row of the hotel side panel's expandable list, and acts according to the
 * host activity. From HotelBookingActivity it starts HotelBookingSearchActivity with the entry's
 * value as the level. On HotelBookingSearchActivity it reloads hotels in place with that value and
 * toggles the panel.
 */
package com.milevan.bgy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.milevan.bgy.activity.HotelBookingActivity;
import com.milevan.bgy.activity.HotelBookingSearchActivity;
import com.milevan.bgy.bean.ServiceEntry;
import com.milevan.bgy.bean.ServiceSection;

import java.util.ArrayList;

class HotelBookingChildClickListener implements ExpandableListView.OnChildClickListener {
    final HotelBookingLeftSlidingFragment fragment;
    final ArrayList sections;

    HotelBookingChildClickListener(HotelBookingLeftSlidingFragment fragment, ArrayList sections) {
        this.fragment = fragment;
        this.sections = sections;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View convertView, int groupPosition, int childPosition, long id) {
        if (fragment.activity instanceof HotelBookingActivity) {
            Intent intent = new Intent(fragment.activity, HotelBookingSearchActivity.class);
            // groupPosition indexes the sections list and childPosition indexes that section's
            // entries. Because sections is a raw ArrayList, the element needs the cast to
            // ServiceSection.
            ServiceEntry serviceCategoryEntry = ((ServiceSection) sections.get(groupPosition)).entries.get(childPosition);

            intent.putExtra("level", serviceCategoryEntry.value);
            // An empty filter and an empty hotel name mean the search starts from the level alone.
            intent.putExtra("filter", "");
            intent.putExtra("hotelName", "");
            fragment.activity.startActivity(intent);
        } else if (fragment.activity instanceof HotelBookingSearchActivity) {
            ServiceEntry serviceCategoryEntry = ((ServiceSection) sections.get(groupPosition)).entries.get(childPosition);
            ((HotelBookingSearchActivity) fragment.activity).reloadHotels("", serviceCategoryEntry.value, "");
            ((HotelBookingSearchActivity) fragment.activity).toggle();
        }
        // True marks the click as handled even when the activity is neither type and nothing else
        // happens.
        return true;
    }
}
