/*
 * Turns a tap on a child row of the rental side panel's expandable list into a house search with
 * one filter set. The section's title decides which of agentType, houseType or houseStructure
 * receives the entry's value, while the other two stay -1. From RentaisActivity it starts
 * RentaisSearchActivity with those values and an empty filter as extras. On RentaisSearchActivity
 * it calls searchHouses directly and toggles the panel.
 */
package com.milevan.bgy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.activity.RentaisSearchActivity;
import com.milevan.bgy.bean.ServiceEntry;
import com.milevan.bgy.bean.ServiceSection;

import java.util.ArrayList;

class RentaisChildClickListener implements ExpandableListView.OnChildClickListener {
    final RentaisLeftSlidingFragment fragment;
    final ArrayList sections;

    RentaisChildClickListener(RentaisLeftSlidingFragment fragment, ArrayList sections) {
        this.fragment = fragment;
        this.sections = sections;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View convertView, int groupPosition, int childPosition, long id) {
        if (fragment.activity instanceof RentaisActivity) {
            Intent intent = new Intent(fragment.activity, RentaisSearchActivity.class);
            ServiceSection group = ((ServiceSection) sections.get(groupPosition));
            ServiceEntry entry = ((ServiceSection) sections.get(groupPosition)).entries.get(childPosition);

            // -1 marks a filter as unset. A title matching none of the three literals leaves all
            // three at -1, so the search runs with only the empty keyword.
            int agentType = -1;
            int houseType = -1;
            int houseStructure = -1;
            // The match is on the section's exact title text, so renaming a section changes which
            // filter is set. For example, an entry with value 2 under the second title gives
            // agentType -1, houseType 2 and houseStructure -1.
            if ("房源类型".equals(group.title)) {
                agentType = entry.value;
            } else if ("房屋类型".equals(group.title)) {
                houseType = entry.value;
            } else if ("房屋结构".equals(group.title)) {
                houseStructure = entry.value;
            }

            intent.putExtra("filter", "");
            intent.putExtra("agentType", agentType);
            intent.putExtra("houseType", houseType);
            intent.putExtra("houseStructure", houseStructure);
            fragment.activity.startActivity(intent);
        } else if (fragment.activity instanceof RentaisSearchActivity) {
            ServiceSection group = ((ServiceSection) sections.get(groupPosition));
            ServiceEntry entry = ((ServiceSection) sections.get(groupPosition)).entries.get(childPosition);

            // Same title-to-filter mapping as the branch above, applied to the in-place search.
            int agentType = -1;
            int houseType = -1;
            int houseStructure = -1;
            if ("房源类型".equals(group.title)) {
                agentType = entry.value;
            } else if ("房屋类型".equals(group.title)) {
                houseType = entry.value;
            } else if ("房屋结构".equals(group.title)) {
                houseStructure = entry.value;
            }

            ((RentaisSearchActivity) fragment.activity).searchHouses("", agentType, houseType, houseStructure);
            ((RentaisSearchActivity) fragment.activity).toggle();
        }
        // True consumes the click in either branch.
        return true;
    }
}
