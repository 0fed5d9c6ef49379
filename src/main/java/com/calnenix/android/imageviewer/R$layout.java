/*
 * Holds layout resource identifiers; the activity uses activity_image_viewer as its content view.
 */
package com.calnenix.android.imageviewer;

public	final	class	R$layout	{
		
		public	static	final	int	activity_image_viewer	=	2130903062;
		public	static	final	int	cropimage	=	2130903130;
		public	static	final	int	main	=	2130903139;
		public	R$layout() {

		}
	}
