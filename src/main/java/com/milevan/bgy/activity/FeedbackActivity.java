/*
 * Collects a name, contact details and a message, and submits them as a save task. submitFeedback
 * checks each field in turn, packs the values into a NoticeInfo, and shows a progress dialog.
 * onTaskCompleted wraps the finished task in a Message for the handler. handleMessage then closes
 * the dialog and either finishes the screen on success or shows a failure toast so the user can
 * retry.
 */
package com.milevan.bgy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.milevan.bgy.R;
import com.milevan.bgy.base.PayType;
import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.NoticeInfo;
import com.milevan.bgy.task.SaveTask;
import com.milevan.bgy.ui.component.TitleBar;

/**
 * 意见
 *
 */
public class FeedbackActivity extends BasePhoneActivity implements TaskListener {
	/**
	 * Created on the first submit and reset to null when the result arrives.
	 */
	private ProgressDialog submitDialog;
	private PhoneActivityHandler<FeedbackActivity> handler;

	private void initViews(){
		handler = new PhoneActivityHandler<FeedbackActivity>(this);
		TitleBar titleBar3 = (TitleBar) findViewById(R.id.title_bar);
		titleBar3.bindActivity(this);
		FeedbackClickListener listener3 = new FeedbackClickListener(this);
		// Taps on the title bar go to the feedback listener.
		titleBar3.setOnClickListener(listener3);
	}
	
	
	final void submitFeedback(){
		EditText eateditname = (EditText) findViewById(R.id.feedback_name);
		String name = eateditname.getText().toString();
		// The fields are checked in order: name, then phone, then message. The first empty one
		// shows a toast and returns without submitting.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(FeedbackActivity.this, "姓名不能为空", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			EditText eateditphone = (EditText) findViewById(R.id.feedback_phone);
			String phone = eateditphone.getText().toString();
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(FeedbackActivity.this, "联系方式不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}else {
				EditText editText = (EditText) findViewById(R.id.feedback_liuyan);
				// 获得输入的源字符串
				String message = editText.getText().toString();
					if (TextUtils.isEmpty(message)) {
						Toast.makeText(FeedbackActivity.this, "留言内容不能为空",
									Toast.LENGTH_SHORT).show();
						return;
					}else{
					SaveTask saveTask = new SaveTask(this);
					// PayType.ALIPAY is used only as a marker that handleMessage matches to
					// recognise this task's result.
					saveTask.priority = PayType.ALIPAY;
					NoticeInfo data=new NoticeInfo(0);
					// The name goes into title, the phone into content and the message into date,
					// and whoever reads the data must use this same mapping.
					data.title=name;
					data.content=phone;
					data.date=message;
					saveTask.tag=data;
			        saveTask.submit();
					// A second submit while a dialog exists does not open another dialog, but it
					// still submits another task.
					if(submitDialog==null){
					     submitDialog = ProgressDialog.show(FeedbackActivity.this, null, "正在提交修改...");
					}
			   }
			}
		}
	}

	@Override
	void handleMessage(BasePhoneActivity activity, Message msg) {
		super.handleMessage(activity, msg);
		Task task = (Task) msg.obj;
		if(task.priority == PayType.ALIPAY){
			// The dialog is dismissed only if it is showing. It is always cleared, so the next
			// submit creates a fresh one.
			if(submitDialog != null && submitDialog.isShowing()){
				submitDialog.dismiss();
			}
			submitDialog = null;
			if(task.succeeded){
				Toast.makeText(FeedbackActivity.this, "提交留言成功！", Toast.LENGTH_SHORT).show();
				// Success closes the screen; on failure the form stays filled in so it can be sent
				// again.
				finish();
			}else{
				Toast.makeText(FeedbackActivity.this, "提交留言失败,请稍候重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	@Override
	public void onTaskCompleted(Task task) {
		Message msg = new Message();
		msg.obj = task;
		handler.sendMessage(msg);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}

}
