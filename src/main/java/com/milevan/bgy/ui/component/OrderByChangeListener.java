/*
 * Callback taking the tapped view and an integer order code.
 */
package com.milevan.bgy.ui.component;

import android.view.View;

public interface OrderByChangeListener {

	void onClick(View view, int orderBy);
}
