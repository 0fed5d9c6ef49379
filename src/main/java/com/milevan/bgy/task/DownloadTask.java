/*
 * Runs one delivery-address web-service call, chosen by the code of the request object held in the
 * inherited tag field. Code 0 fetches the address list and parses it into result. Codes 1, 2 and 3
 * send a create, delete or update call and only record whether a response came back. Each handler
 * sets the inherited succeeded and progress fields, then hands the task to the listener from a
 * finally block.
 */
package com.milevan.bgy.task;

import com.milevan.bgy.event.Task;
import com.milevan.bgy.event.TaskListener;
import com.milevan.bgy.model.BaseResponse;
import com.milevan.bgy.model.DeliveryAddressRequest;
import com.milevan.bgy.model.DeliveryAddressResponse;
import com.milevan.bgy.model.MessageResponse;
import com.milevan.bgy.model.StatusResponse;
import com.milevan.bgy.service.DeliveryAddressService;
import com.milevan.bgy.service.SoapResponse;
import com.milevan.bgy.xml.DeliveryAddressXmlHandler;
import com.milevan.bgy.xml.ResponseParser;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class DownloadTask extends Task {

	public DownloadTask(TaskListener listener) {
		super(listener);
	}

	@Override
	public void run() {

		// The tag must hold a BaseResponse whose concrete subtype matches its code. A code other
		// than 0 to 3 returns without any call and without notifying the listener.
		BaseResponse request = (BaseResponse) tag;
		if (request.code == 0) {
			loadImage(request);
		} else if (request.code == 1) {
			createAddress(request);
		} else if (request.code == 2) {
			deleteAddress(request);
		} else if (request.code == 3) {
			updateAddress(request);
		}
	}

	private void loadImage(BaseResponse request) {

		SoapResponse response = null;
		// The cast sits outside the try, so a tag that is not a MessageResponse throws out of run
		// before the listener is notified.
		MessageResponse temp = (MessageResponse) request;

		try {
			response = DeliveryAddressService
					.getDeliveryAddressList(temp.message);
			// succeeded ends true only when a response came back; a null response leaves it false,
			// and any exception also sets progress to -1.
			if (response != null) {
				DeliveryAddressXmlHandler createImage = new DeliveryAddressXmlHandler();
				// The handler collects addresses while the content is parsed, and result is read
				// only after parse returns.
				ResponseParser.parse(createImage, response.getContent());
				result = createImage.addresses;
				succeeded = true;
			} else {
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} finally {
			// The listener is called once per handled request, after result, succeeded and
			// progress are set.
			listener.onTaskCompleted(this);
		}

	}

	private void createAddress(BaseResponse request) {

		SoapResponse response = null;
		// As in the list fetch, a wrong subtype for code 1 fails at this cast before the try and
		// before the listener.
		DeliveryAddressRequest temp = (DeliveryAddressRequest) request;

		try {
			response = DeliveryAddressService
					.createDeliveryAddress(temp.address);
			// No response body is parsed here: any non-null response counts as success, and result
			// is left as it was.
			if (response != null) {
				succeeded = true;
			} else {
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} finally {
			listener.onTaskCompleted(this);
		}

	}

	private void deleteAddress(BaseResponse request) {

		SoapResponse response = null;
		StatusResponse temp = (StatusResponse) request;

		try {
			response = DeliveryAddressService
					.deleteDeliveryAddress(temp.status);
			if (response != null) {
				succeeded = true;
			} else {
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} finally {
			listener.onTaskCompleted(this);
		}

	}

	private void updateAddress(BaseResponse request) {

		SoapResponse response = null;
		// Code 3 expects a DeliveryAddressResponse carrying the address to update, while code 1
		// takes a DeliveryAddressRequest instead.
		DeliveryAddressResponse temp = (DeliveryAddressResponse) request;

		try {
			response = DeliveryAddressService
					.updateDeliveryAddress(temp.address);
			if (response != null) {
				succeeded = true;
			} else {
				succeeded = false;
			}
		} catch (ClientProtocolException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (IOException e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} catch (Exception e) {
			succeeded = false;
			progress = -1;
			e.printStackTrace();
		} finally {
			listener.onTaskCompleted(this);
		}

	}

}
