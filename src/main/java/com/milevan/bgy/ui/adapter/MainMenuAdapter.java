/*
 * Turns a list of CategoryGroup menu entries into clickable tiles and routes a tapped entry to a
 * screen. setData stores the list and getCount follows it; getView fills a MainMenuItemView for
 * each position, gives it a two-color background picked by position, and attaches a
 * MainMenuClickListener built with this adapter. onClickMenu picks the target screen from the
 * group's code, falls back to the shopping center when the group is visible, and otherwise shows a
 * "not yet open" toast.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milevan.bgy.activity.ButlerActivity;
import com.milevan.bgy.activity.ButlerServiceActivity;
import com.milevan.bgy.activity.HotelBookingActivity;
import com.milevan.bgy.activity.HouseKeepingActivity;
import com.milevan.bgy.activity.IntelligentActivity;
import com.milevan.bgy.activity.KnowledgeActivity;
import com.milevan.bgy.activity.OrderServiceActivity;
import com.milevan.bgy.activity.PropertyActivity;
import com.milevan.bgy.activity.RentaisActivity;
import com.milevan.bgy.activity.SafeCommunityActivity;
import com.milevan.bgy.activity.ShoppingCenterActivity;
import com.milevan.bgy.activity.TrafficInfoActivity;
import com.milevan.bgy.goods.model.CategoryGroup;
import com.milevan.bgy.ui.component.MainMenuItemView;
import com.milevan.bgy.util.ToastHelper;
import com.milevan.bgy.util.ViewUtils;

import java.util.List;

public class MainMenuAdapter extends BaseAdapter {
    /**
     * Stays null until setData is called, and getCount reports 0 while it is null.
     */
    private List<CategoryGroup> mMenus;
    /**
     * Holds the 4dp corner padding in pixels. It is computed on the first getView call and cached,
     * so 0 means "not computed yet".
     */
    private int paddingPx;

    /**
     * Ten normal-state colors, one per slot in a cycle of ten tiles.
     */
    private final int[] DEFAULT_BG_COLOR_NORMAL = { -11095136, -5439486,
            -11167036, -10395295, -7690170, -1743580, -7773292,
            -11160929, -11101754, -91392 };

    /**
     * Must be the same length as the normal array, because getView reads both arrays with the same
     * index.
     */
    private final int[] DEFAULT_BG_COLOR_PRESSED = { -1722371168, -1716715518,
            -1722443068, -1721671327, -1718966202, -1713019612, -1719049324,
            -1722436961, -1722377786, -1711367424 };

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view after replacing the
     * list.
     */
    public void setData(List<CategoryGroup> menus) {
        this.mMenus = menus;
    }

    // intent跳转...
    final void onClickMenu(Context context, CategoryGroup menu) {
        // A null group does nothing: no screen opens and no toast is shown.
        if (menu == null)
            return;

        // The screen codes are checked before visible. A group with one of these codes never
        // opens the shopping center, even when visible is true.
        if ("Intelligent".equals(menu.code)) {
            // Only this branch passes the whole group as an extra. It also passes the group name
            // as the title.
            Intent intent = new Intent(context, IntelligentActivity.class);
            intent.putExtra("EXTRA_MENU", menu);
            intent.putExtra("EXTRA_TITLE", menu.name);
            context.startActivity(intent);
        } else if ("BusinessService".equals(menu.code)) {
            Intent intent = new Intent(context, KnowledgeActivity.class);
            intent.putExtra("EXTRA_TITLE", menu.name);
            context.startActivity(intent);
        } else if ("OwnerService".equals(menu.code)) {
        	// Shows the same "not yet open" toast as the invisible fallback below, even though the
        	// code is recognised.
        	ToastHelper.showToast(context, "尚未开放使用");
        } else if ("Butler".equals(menu.code)) {
            context.startActivity(new Intent(context, ButlerActivity.class));
        } else if ("Steward".equals(menu.code)) {
            context.startActivity(new Intent(context, ButlerServiceActivity.class));
        } else if ("HouseKeeping".equals(menu.code)) {
            context.startActivity(new Intent(context, HouseKeepingActivity.class));
        } else if ("Property".equals(menu.code)) {
            context.startActivity(new Intent(context, PropertyActivity.class));
        } else if ("Hotel".equals(menu.code)) {
            context.startActivity(new Intent(context, HotelBookingActivity.class));
        } else if ("Rentals".equals(menu.code)) {
            context.startActivity(new Intent(context, RentaisActivity.class));
        } else if ("Traffic".equals(menu.code)) {
            context.startActivity(new Intent(context, TrafficInfoActivity.class));
        } else if ("SafeCommunity".equals(menu.code)) {
            context.startActivity(new Intent(context, SafeCommunityActivity.class));
        } else if ("ServiceOrder".equals(menu.code)) {
            context.startActivity(new Intent(context, OrderServiceActivity.class));
        } else if (menu.visible) {
            // Reached only when the code matches none of the branches above; the group itself is
            // passed to the shopping center.
            Intent intent = new Intent(context, ShoppingCenterActivity.class);
            intent.putExtra("EXTRA_MENU", menu);
            context.startActivity(intent);
        } else {
            ToastHelper.showToast(context, "尚未开放使用");
        }
    }

    @Override
    public int getCount() {
        // A null list yields an empty menu instead of a NullPointerException.
        return mMenus != null ? mMenus.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers cannot look up a group by position through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    

    /**
     * Reuses convertView when one is offered, binds the group at this position, and rebuilds the
     * background and click listener on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainMenuItemView itemView = null;
        if (convertView == null) {
            itemView = new MainMenuItemView(parent.getContext());
        } else {
            // Assumes any recycled view was created by this method as a MainMenuItemView; any
            // other view type would throw a ClassCastException.
            itemView = (MainMenuItemView) convertView;
        }
        // Requires mMenus to be non-null. The list view only asks for positions below getCount,
        // which is 0 while the list is null.
        itemView.setData(this.mMenus.get(position));
        if (paddingPx == 0) {
            paddingPx = ViewUtils.dpToPx(parent.getContext(), 4.0F);
        }

        // The colors repeat every ten tiles. For example, position 13 gives 13 % 10 = 3, so tile
        // 13 shares the colors of tile 3.
        int color_index = position % this.DEFAULT_BG_COLOR_NORMAL.length;

        int strokeColor = DEFAULT_BG_COLOR_NORMAL[color_index];
        int fillColor = DEFAULT_BG_COLOR_PRESSED[color_index];
        int strokeWidth = 0;
        int paddingDp = -1;

        // The normal-array color goes in as strokeColor and the pressed-array color as fillColor,
        // together with the cached paddingPx, a width of 0 and -1.
        itemView.setBackgroundDrawable(ViewUtils.createStateDrawable(paddingPx,
                strokeColor, fillColor, strokeWidth, paddingDp));

        // A new listener is made on every bind, so a recycled tile drops the listener from its
        // earlier position.
        itemView.setOnClickListener(new MainMenuClickListener(this));

        return itemView;
    }

}
