/*
 * Holds integer view identifiers; the activity looks up imageViewPager to host the pages and toWeb
 * for the button that launches the current page's intent.
 */
package com.calnenix.android.imageviewer;

public	final	class	R$id	{
		
		public	static	final	int	discard	=	2131165593;
		public	static	final	int	image	=	2131165592;
		public	static	final	int	imageViewPager	=	2131165353;
		public	static	final	int	mainLayout	=	2131165352;
		public	static	final	int	rotateLeft	=	2131165594;
		public	static	final	int	rotateRight	=	2131165595;
		public	static	final	int	save	=	2131165596;
		public	static	final	int	toWeb	=	2131165354;
		public	R$id() {

		}
	}
