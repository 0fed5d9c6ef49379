/*
 * Shows the shopping cart. Every stored product is loaded from ShoppingCartDatabase into
 * cartItems, a ShoppingCartAdapter displays it, and a BigDecimal sum of the items is formatted and
 * shown in both the amount view and the pay-amount view. The public callbacks recompute that
 * shared total whenever they are invoked. Removing an item sends the "action_buy_good" broadcast,
 * which ShoppingCenterActivity listens for to refresh its cart badge. A result with request code 0
 * and result 2 or 3 empties the cart and closes the screen.
 */
package com.milevan.bgy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.milevan.bgy.R;
import com.milevan.bgy.bean.ServiceDetailGroup;
import com.milevan.bgy.cart.ShoppingCartDatabase;
import com.milevan.bgy.goods.model.Product;
import com.milevan.bgy.ui.adapter.ShoppingCartAdapter;
import com.milevan.bgy.ui.component.DefaultImageDisplayer;
import com.milevan.bgy.ui.component.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 购物车Activity
 */
public class ShoppingCartActivity extends BasePhoneActivity {

    ShoppingCartAdapter adapter;
    /**
     * The same list object is passed to the adapter, so the total methods sum whatever the list
     * holds when they run.
     */
    ArrayList<Product> cartItems;
    TextView totalPriceView;
    TextView payPriceView;
    Button checkoutButton;

    ImageButton backButton;
    ImageButton homeButton;
    ServiceDetailGroup cartData;

    private ListView listView;
    private DisplayImageOptions imageOptions;
    /**
     * Holds the last formatted total, always with two decimals, which is written to both price
     * views.
     */
    private String totalPrice;

    int selectedIndex = -1;

    private void initViews() {
        // Both the stub image and the empty-URI image use the loading drawable, and downloaded
        // images are cached in memory and on disc.
        imageOptions = new DisplayImageOptions.Builder() //
                .showStubImage(R.drawable.image_loading) //
                .showImageForEmptyUri(R.drawable.image_loading) //
                .displayer(new DefaultImageDisplayer()) // 加载图片时的图片
                .cacheInMemory(true) // 下载后的图片是否缓存到内存中
                .cacheOnDisc(true) // 下载后的图片是否缓存至本地
                .build();
        TitleBar titleBar = (TitleBar) findViewById(R.id.cart_titlebar);
        titleBar.bindActivity(this);

        backButton = (ImageButton) titleBar.findViewById(R.id.btnBack);
        backButton.setOnClickListener(new ShoppingCartEditClickListener(this));
        homeButton = (ImageButton) titleBar.findViewById(R.id.btnHome);
        homeButton.setOnClickListener(new ShoppingCartEditToggleListener(this));

        listView = (ListView) findViewById(R.id.cart_list);
        // The list is read only once, here. Later totals come only from recomputing over this same
        // list.
        cartItems = ShoppingCartDatabase.getInstance(this).getAllGoods();
        adapter = new ShoppingCartAdapter(this, cartItems, imageLoader, imageOptions);
        listView.setAdapter(adapter);

        // The first total uses minOrder, the count stored with each item when the cart was
        // loaded.
        totalPrice = calculateTotal();

        totalPriceView = (TextView) findViewById(R.id.txt_amount);
        totalPriceView.setText("￥" + totalPrice);
        payPriceView = (TextView) findViewById(R.id.txt_pay_amount);
        payPriceView.setText("￥" + totalPrice);

        checkoutButton = (Button) findViewById(R.id.btn_checkout);
        checkoutButton.setOnClickListener(new ShoppingCartCheckoutClickListener(this));
    }

    /**
     * 计算总价(minOrder)
     */
    private String calculateTotal() {
        // Each item either adds its own stored total, or adds price × minOrder. An empty cart
        // gives "0.00". Example: price 12.5 with minOrder 3 adds 37.50.
        int size = cartItems.size();
        // new BigDecimal(double) keeps the double's exact binary value, and rounding happens only
        // in the final format. For example, 0.1 becomes 0.1000000000000000055… and still prints as
        // "0.10".
        BigDecimal total = new BigDecimal(0);
        DecimalFormat formatter = new DecimalFormat("0.00");
        for (int i = 0; i < size; i++) {
            Product good = cartItems.get(i);
            // For these items the quantity is not applied. Their stored total is added as it
            // stands.
            if (good.isTimeBased()) {
                total = total.add(new BigDecimal(good.getTotalPrice()));
            } else {
                double price = good.getEffectivePrice();
                int quantity = good.minOrder;
                total = total.add(new BigDecimal(price).multiply(new BigDecimal(quantity)));
            }
        }
        // The "0.00" pattern keeps a leading zero and uses no grouping. For example, 0.5 gives
        // "0.50" and 1234.5 gives "1234.50".
        return formatter.format(total);
    }

    /**
     * 计算总价（stockCount）
     */
    private String calculateTotalWithCount() {
        // This is the same sum as calculateTotal, but it multiplies by stockCount. The increase,
        // decrease and remove callbacks use this version, while refreshTotal and the first load
        // use minOrder.
        int size = cartItems.size();
        BigDecimal total = new BigDecimal(0);
        DecimalFormat formatter = new DecimalFormat("0.00");
        for (int i = 0; i < size; i++) {
            Product good = cartItems.get(i);
            if (good.isTimeBased()) {
                total = total.add(new BigDecimal(good.getTotalPrice()));
            } else {
                double price = good.getEffectivePrice();
                int quantity = good.stockCount;
                total = total.add(new BigDecimal(price).multiply(new BigDecimal(quantity)));
            }
        }
        return formatter.format(total);
    }

    /**
     * Both parameters are ignored, and the whole cart is summed again.
     */
    public void onItemIncreased(Product goodItem, int position) {
        totalPrice = calculateTotalWithCount();
        totalPriceView.setText("￥" + totalPrice);
        payPriceView.setText("￥" + totalPrice);
    }

    public void onItemDecreased(Product goodItem, int position) {
        totalPrice = calculateTotalWithCount();
        totalPriceView.setText("￥" + totalPrice);
        payPriceView.setText("￥" + totalPrice);
    }

    /**
     * This is the only public path that uses the minOrder-based sum.
     */
    public void refreshTotal() {
        totalPrice = calculateTotal();
        totalPriceView.setText("￥" + totalPrice);
        payPriceView.setText("￥" + totalPrice);
    }

    public void onItemRemoved(Product goodItem, int position) {
        totalPrice = calculateTotalWithCount();
        totalPriceView.setText("￥" + totalPrice);
        payPriceView.setText("￥" + totalPrice);
        // This notifies listeners of "action_buy_good", such as the shopping center's cart badge,
        // that the cart contents changed.
        sendBroadcast(new Intent("action_buy_good"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 2 clears the views, the adapter's goods and the listeners' state, then simply
        // closes. Note that "0" is shown without the ￥ prefix.
        if (requestCode == 0 && resultCode == 2) {
            totalPriceView.setText("0");
            payPriceView.setText("0");
            // 清空购物车商品
            adapter.clearnAllGoods();
            sendBroadcast(new Intent("action_buy_good"));
            finish();
        } else if (requestCode == 0 && resultCode == 3) {
            totalPriceView.setText("0");
            payPriceView.setText("0");
            // 清空购物车商品
            adapter.clearnAllGoods();
            sendBroadcast(new Intent("action_buy_good"));
            // Result 3 does the same cleanup, but opens OrderShoppingActivity before closing this
            // screen.
            startActivity(new Intent(this, OrderShoppingActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.shopping_cart);
        initViews();
    }
}
