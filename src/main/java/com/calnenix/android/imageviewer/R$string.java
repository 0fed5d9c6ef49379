/*
 * Holds integer identifiers for string resources as static final constants, so they are inlined as
 * compile-time values wherever referenced.
 */
package com.calnenix.android.imageviewer;

public	final	class	R$string	{
		 
		public	static	final	int	cancel	=	2131034112;
		public	static	final	int	no_storage_card	=	2131034116;
		public	static	final	int	not_enough_space	=	2131034117;
		public	static	final	int	preparing_card	=	2131034115;
		public	static	final	int	save	=	2131034113;
		public	static	final	int	saving_image	=	2131034114;
		public	R$string() {

		}
	}
