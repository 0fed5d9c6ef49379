package com.calnenix.android.imageviewer;

public final  class R {
	public	R() {

	}
}
