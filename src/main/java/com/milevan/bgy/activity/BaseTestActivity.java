/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package com.milevan.bgy.activity;

import android.app.Activity;

public class BaseTestActivity extends Activity {
}
