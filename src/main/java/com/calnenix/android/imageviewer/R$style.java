/*
 * Holds integer identifiers for style and theme resources as static final constants.
 */
package com.calnenix.android.imageviewer;

public	final	class	R$style	{
		
		public	static	final	int	AppBaseTheme	=	2131099648;
		public	static	final	int	AppTheme	=	2131099649;
		public	static	final	int	CropButton	=	2131099650;
		public	R$style() {

		}
	}
