/*
 * Lists delivery addresses, each row showing the name with the phone and the province with the
 * address. The row whose id matches the default address taken from AddressDbHelper at construction
 * gets a different icon. Every bind attaches three listeners that receive this adapter: the row
 * for selecting, and two buttons for editing and removal. A ContactSelectListener set through
 * setOnSelectDeliveryListener is held in mListener, and release drops it along with the context.
 */
package com.milevan.bgy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.cart.AddressDbHelper;
import com.milevan.bgy.bean.DeliveryAddress;
import com.milevan.bgy.util.ViewUtils;

import java.util.ArrayList;

public class SelectOrderContactAdapter extends BaseAdapter {

	Context mContext;
	private ArrayList<DeliveryAddress> mAddresses;
	DeliveryAddress mDefContact;
	ContactSelectListener mListener;

	public SelectOrderContactAdapter(Context context,
			ArrayList<DeliveryAddress> addresses) {
		mContext = context;
		mAddresses = addresses;
		// The default address is read once here, so a later change to it shows only in a newly
		// built adapter.
		mDefContact = AddressDbHelper.getInstance(context).getAddress();
	}

	@Override
	public int getCount() {
		return mAddresses.size();
	}

	@Override
	public Object getItem(int position) {
		return mAddresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectOrderContactViewHolder holder = null;
		if (null == convertView) {
			holder = new SelectOrderContactViewHolder(this);
			convertView = LinearLayout.inflate(mContext, R.layout.select_order_contact_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.contact_name_text);
			holder.countText = (TextView) convertView.findViewById(R.id.order_count);
			holder.minusButton= (ImageButton) convertView.findViewById(R.id.contact_edit_btn);
			holder.plusButton= (ImageButton) convertView.findViewById(R.id.contact_remove_btn);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.default_contact_image);
			convertView.setTag(holder);
		}else {
			holder = (SelectOrderContactViewHolder) convertView.getTag();
		}
		
		DeliveryAddress add = mAddresses.get(position);
		// String.format prints a null name or tel as the text null, while the next line passes its
		// fields through ViewUtils.nullToEmpty.
		holder.nameText.setText(String.format("%s  %s", add.name, add.tel));
		holder.countText.setText(String.format("%s %s",
		                ViewUtils.nullToEmpty(add.province),  
			            ViewUtils.nullToEmpty(add.address)));
		// The null check covers getAddress having returned null; otherwise ids are compared with
		// equals.
		if (null != mDefContact && mDefContact.id.equals(add.id)) {
			holder.iconImage.setImageResource(R.drawable.ic_def_add);
		}else{
			holder.iconImage.setImageResource(R.drawable.ic_add);
		}
		convertView.setOnClickListener(new ContactSelectClickListener(this, add));
		holder.minusButton.setOnClickListener(new ContactEditClickListener(this, add));
		// The remove listener gets the position from bind time rather than the address, so it
		// refers to the row's index in mAddresses.
		holder.plusButton.setOnClickListener(new ContactRemoveClickListener(this, position));
		
		return convertView;
	}

	/**
	 * After release, getView must not run, because it inflates rows with mContext.
	 */
	public void release() {
		mContext = null;
		mListener = null;
	}

	 public void setOnSelectDeliveryListener(ContactSelectListener listener) {
         mListener = listener;
    }
	
	/** 刷新列表显示 */
    public void setSelected_Delete(int position) {
        notifyDataSetChanged();
    }
}
