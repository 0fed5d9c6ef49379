/*
 * Shows a non-cancelable progress dialog, builds a Product from the given GoodsDto in the
 * background, then dismisses the dialog and opens the goods detail screen with that product. The
 * dialog's context is reused to start the activity. Because the dialog is set to null after
 * dismissal, a second onPostExecute does nothing.
 */
package com.milevan.bgy.ui.component;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.milevan.bgy.activity.GoodsInfoActivity;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.util.BackgroundTask;

public class GoodsInfoLoadTask extends BackgroundTask {

	private ProgressDialog loadingDialog;
	private GoodsDto goodsRequest;

	public GoodsInfoLoadTask(Context context, GoodsDto goodsRequest) {
		loadingDialog = new ProgressDialog(context);
		this.goodsRequest = goodsRequest;
		loadingDialog.setMessage("请稍候");
		loadingDialog.setCancelable(false);
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return new Product(goodsRequest);
	}

	@Override
	protected void onPreExecute() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (loadingDialog != null) {
			final Context context = loadingDialog.getContext();
			loadingDialog.dismiss();
			loadingDialog = null;

			Intent intent = new Intent(context, GoodsInfoActivity.class);
			intent.putExtra("EXTRA_GOODS_ITEM", (Product) result);
			context.startActivity(intent);
		}
	}
}
