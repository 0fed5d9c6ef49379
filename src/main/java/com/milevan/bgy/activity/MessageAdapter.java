/*
 * Presents the board activity's messages list as rows, reading that list directly so rows added
 * elsewhere appear after notifyDataSetChanged. Each row view is inflated once, and its child views
 * are cached in a MessageViewHolder kept as the view's tag. A recycled view reuses that holder,
 * and every bind sets each field again.
 */
package com.milevan.bgy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.soap.model.ConsultItem;
import com.milevan.bgy.base.AppConfig;
import com.milevan.bgy.util.HtmlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class MessageAdapter extends BaseAdapter {
    final ButlerMessageBoardActivity activity;

    MessageAdapter(ButlerMessageBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return activity.messages != null ? activity.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.messages.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MessageViewHolder(this);
            // Inflated without a parent, so the row's root layout parameters are not taken from
            // the list.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.butler_message_list_item, null);
            viewHolder.rootView = convertView.findViewById(R.id.message_item_layout);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.message_item_avatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.message_item_name);
            viewHolder.replyView = (TextView) convertView.findViewById(R.id.message_item_reply);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.message_item_status);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.message_item_time);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.message_item_title);
            viewHolder.footerView = (TextView) convertView.findViewById(R.id.message_item_created_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }
        ConsultItem item = activity.messages.get(position);
        // Both branches set the reply view's visibility, because a recycled row may still show an
        // earlier row's reply.
        if (item.isAnswer) {
            viewHolder.statusView.setTextColor(parent.getContext().getResources().getColor(R.color.message_item_status_color_1));
            viewHolder.statusView.setText(item.answerTime);
            viewHolder.replyView.setVisibility(View.VISIBLE);
            viewHolder.replyView.setText(item.answer);
        } else {
            viewHolder.statusView.setTextColor(parent.getContext().getResources().getColor(R.color.message_item_status_color_2));
            viewHolder.statusView.setText("管家未回复");
            viewHolder.replyView.setVisibility(View.GONE);
        }
        // The avatar comes from the activity's single butlerInfo, prefixed with the site base URL,
        // so every row shows the same picture.
        ImageLoader.getInstance().displayImage(AppConfig.siteBaseUrl + activity.butlerInfo.avatar, viewHolder.avatarView);
        // A missing contact becomes an empty string, so colorText receives text rather than null.
        String contacts = item.contacts != null ? item.contacts : "";
        viewHolder.nameView.setText(item.houseKeeperName);
        // timeView holds two colored parts: the contact first, then a full-width colon and the
        // message content appended after it.
        viewHolder.timeView.setText(HtmlUtils.colorText(contacts, "#2B8181"));
        viewHolder.timeView.append(HtmlUtils.colorText(String.format("：%s", item.content), "#646464"));
        // The view found under the title id shows the contact way, and the footer shows the
        // creation time.
        viewHolder.contentView.setText(item.contactWay);
        viewHolder.footerView.setText(item.createTime);
        return convertView;
    }
}
