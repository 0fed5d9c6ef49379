/*
 * Lets the user create a delivery contact, or edit one passed in as the addressDto extra.
 * initViews fills the form, and saveAddress checks the required fields and submits a DownloadTask.
 * onTaskCompleted hands the finished task to the handler so handleMessage can react to it. The
 * task's priority tells a create result (PAYING) from an edit result (REFUNDED). addressId, set
 * only in edit mode, decides which request saveAddress sends. saveDialog is shared between
 * saveAddress and handleMessage.
 */
package com.milevan.bgy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.milevan.bgy.AppHolder;
import com.milevan.bgy.R;
import com.milevan.bgy.base.PaymentStatus;
import com.milevan.bgy.bean.DeliveryAddress;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.DeliveryAddressRequest;
import com.milevan.bgy.model.DeliveryAddressResponse;
import com.milevan.bgy.task.DownloadTask;
import com.milevan.bgy.ui.component.TitleBar;

/**
 * 添加订单联系人.
 */
public class AddOrderContactActivity extends BasePhoneActivity implements
        TaskListener {
    /**
     * Created in onCreate; onTaskCompleted posts every finished task through it, so it must be set
     * before any save is submitted.
     */
    private PhoneActivityHandler<AddOrderContactActivity> handler;

    /**
     * Non-null only in edit mode; saveAddress uses it to choose an update over a create and copies
     * it into the submitted address.
     */
    private String addressId;

    private EditText nameInput;
    private EditText cityInput;
    private EditText phoneInput;
    private EditText addressInput;
    private EditText zipInput;
    private EditText regionInput;
    /**
     * Progress dialog for the pending save; while it is non-null a repeat save opens no second
     * dialog, and handleMessage clears it.
     */
    private ProgressDialog saveDialog;
    EditText streetInput;
    EditText districtInput;

    /**
     * Fixed choices for dialog id 1; provinceNames feeds dialog id 2.
     */
    String[] cityNames = new String[] { "广州天河区", "广州越秀区" };
    String[] provinceNames = new String[] { "广东省", "北京", "上海" };

    private void initViews() {
        TitleBar tbSub = (TitleBar) findViewById(R.id.tb_add_order_contact);
        tbSub.bindActivity(this);
        tbSub.setOnClickListener(new AddOrderContactClickListener(this));

        this.nameInput = (EditText) findViewById(R.id.et_add_order_contact_name);
        this.cityInput = (EditText) findViewById(R.id.et_add_order_contact_city);
        this.phoneInput = (EditText) findViewById(R.id.et_add_order_contact_phone);
        this.addressInput = (EditText) findViewById(R.id.et_add_order_contact_address);
        this.zipInput = (EditText) findViewById(R.id.et_add_order_contact_zip);
        this.districtInput = (EditText) findViewById(R.id.et_add_order_contact_district);
        this.streetInput = (EditText) findViewById(R.id.et_add_order_contact_street);
        this.regionInput = (EditText) findViewById(R.id.et_add_order_contact_region);

        Intent intent = getIntent();
        // With the extra present the screen switches to edit mode and prefills the form; without
        // it the fields start empty and addressId stays null.
        if (intent.hasExtra("addressDto")) {
            tbSub.setDisplayName("修改收货人");
            DeliveryAddress addressDto = (DeliveryAddress) intent
                    .getSerializableExtra("addressDto");
            this.addressId = addressDto.id;
            this.nameInput.setText(addressDto.name);
            this.cityInput.setText(addressDto.city);
            this.phoneInput.setText(addressDto.tel);
            this.addressInput.setText(addressDto.address);
            this.zipInput.setText(addressDto.zip);
            this.districtInput.setText(addressDto.district);
            this.streetInput.setText(addressDto.street);
        }
        // The region always comes from the login info, also in edit mode, and saveAddress sends it
        // as the address's province.
        this.regionInput.setText(AppHolder.getLoginInfo().region);

        findViewById(R.id.et_add_order_contact_district_br)
                .setOnClickListener(new AddOrderContactClickListener3(this));
        findViewById(R.id.et_add_order_contact_city_br).setOnClickListener(
                new AddOrderContactClickListener3(this));
    }

    final void saveAddress() {
        DeliveryAddress addressDto = new DeliveryAddress();
        addressDto.name = this.nameInput.getText().toString();
        addressDto.city = this.cityInput.getText().toString();
        addressDto.tel = this.phoneInput.getText().toString();
        addressDto.district = this.districtInput.getText().toString();
        addressDto.street = this.streetInput.getText().toString();
        addressDto.address = this.addressInput.getText().toString();
        addressDto.province = this.regionInput.getText().toString();
        addressDto.zip = this.zipInput.getText().toString();

        // Only name, phone and address are required; the first empty one shows a toast and nothing
        // is sent, while city, zip, district and street may be empty.
        if (TextUtils.isEmpty(addressDto.name)) {
            Toast.makeText(this, "姓名不能为空,请输入", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressDto.tel)) {
            Toast.makeText(this, "电话号码不能为空,请输入", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(addressDto.address)) {
            Toast.makeText(this, "地址信息不能为空,请输入", Toast.LENGTH_SHORT).show();
        } else {
            // New address: the request rides in the task's tag, and PAYING sends the result to
            // handleMessage's create branch.
            if (this.addressId == null) {
                DownloadTask downloadTask = new DownloadTask(this);
                downloadTask.priority = PaymentStatus.PAYING;
                DeliveryAddressRequest request = new DeliveryAddressRequest(1);
                request.address = addressDto;
                downloadTask.tag = request;
                downloadTask.submit();
                // Not cancelable, so it stays up until handleMessage dismisses it.
                if (this.saveDialog == null)
                    this.saveDialog = ProgressDialog.show(this, null,
                            "正在创建新收货人...", false, false);
            } else {
                // Edit: the kept id goes into the submitted address, and REFUNDED sends the result
                // to the edit branch.
                addressDto.id = this.addressId;
                DownloadTask downloadTask = new DownloadTask(this);
                downloadTask.priority = PaymentStatus.REFUNDED;
                DeliveryAddressResponse response = new DeliveryAddressResponse(3);
                response.address = addressDto;
                downloadTask.tag = response;
                downloadTask.submit();
                if (this.saveDialog == null)
                    this.saveDialog = ProgressDialog.show(this, null,
                            "正在提交修改...", false, false);
            }
        }
    }

    /**
     * The success path runs only when task.succeeded is set. The dialog is dismissed either way,
     * and tasks with other priorities are ignored.
     */
    @Override
    void handleMessage(BasePhoneActivity activity, Message msg) {
        super.handleMessage(activity, msg);
        Task task = (Task) msg.obj;
        // Both branches differ only in the toast: on success result code 1 is set and the screen
        // finishes; on failure it stays open with the form intact so the user can save again.
        if (task.priority == PaymentStatus.PAYING) {
            if (task.succeeded) {
                Toast.makeText(this, "收货地址创建成功", Toast.LENGTH_SHORT).show();
                setResult(1);
                finish();
            }
            // The field is nulled after dismissing so the next save creates a fresh dialog.
            if ((this.saveDialog != null)
                    && (this.saveDialog.isShowing())) {
                this.saveDialog.dismiss();
                this.saveDialog = null;
            }
        } else if (task.priority == PaymentStatus.REFUNDED) {
            if (task.succeeded) {
                Toast.makeText(this, "收货地址修改成功", Toast.LENGTH_SHORT).show();
                setResult(1);
                finish();
            }
            if ((this.saveDialog != null)
                    && (this.saveDialog.isShowing())) {
                this.saveDialog.dismiss();
                this.saveDialog = null;
            }
        }
    }

    @Override
    public void onTaskCompleted(Task task) {
        // handleMessage expects msg.obj to be the Task.
        Message msg = new Message();
        msg.obj = task;

        this.handler.sendMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_contact);
        // Created before initViews, so it exists before any view that can start a save is wired
        // up.
        this.handler = new PhoneActivityHandler<AddOrderContactActivity>(this);

        initViews();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Id 1 builds the city-area chooser and id 2 the province chooser; any other id returns
        // null.
        switch (id) {
        case 1:
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle("请选择城市区域");
            builder1.setItems(this.cityNames, new AddOrderContactChoiceListener(
                    this));
            dialog = builder1.create();
            break;
        case 2:
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择省份");
            builder.setItems(this.provinceNames,
                    new PaymentMethodDialogListener(this));
            dialog = builder.create();
        }

        return dialog;
    }
}
