/*
 * Holds integer identifiers for drawable resources as constants; the activity decodes
 * image_default into its fallback bitmap when the launching intent supplies no other drawable id.
 */
package com.calnenix.android.imageviewer;

public	final	class	R$drawable	{
		
		public	static	final	int	btn_crop_operator	=	2130837528;
		public	static	final	int	btn_crop_pressed	=	2130837529;
		public	static	final	int	camera_crop_height	=	2130837539;
		public	static	final	int	camera_crop_width	=	2130837540;
		public	static	final	int	ic_launcher	=	2130837597;
		public	static	final	int	ic_rotate_left	=	2130837627;
		public	static	final	int	ic_rotate_right	=	2130837628;
		public	static	final	int	image_default	=	2130837660;
		public	static	final	int	indicator_autocrop	=	2130837662;
		public	static	final	int	selector_crop_button	=	2130837687;
		public	R$drawable() {

		}
	}
