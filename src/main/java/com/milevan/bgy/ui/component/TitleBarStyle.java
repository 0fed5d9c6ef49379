package com.milevan.bgy.ui.component;

/**
 * Styles of TitleBar. The numbers are also what a layout writes in the titleStyle attribute, e.g.
 * titleStyle="3" for STYLE_BACK_TITLE. 0 is no style: the bar is not built yet.
 */
public final class TitleBarStyle {

    /** Back button and title only; the default when titleStyle is absent. */
    public static final int STYLE_BACK = 1;
    /** Back, title and a confirm button on the right. */
    public static final int STYLE_BACK_CONFIRM = 2;
    /** Back and title; the right button keeps its space but is hidden. */
    public static final int STYLE_BACK_TITLE = 3;
    /** Back, a title with a drop arrow, and a drop button on the right. */
    public static final int STYLE_BACK_DROP_MENU = 4;
    /** Back, title and a "default" button on the right. */
    public static final int STYLE_BACK_DEFAULT = 5;
    /** Back and a title with a drop arrow; the title is the menu button. */
    public static final int STYLE_BACK_TITLE_MENU = 6;
    /** Back, title and the row of two extra buttons (ib_bottom_right, v_right_separator_2). */
    public static final int STYLE_COMBINED_BUTTONS = 7;
    /** Back, title and a delete button on the right. */
    public static final int STYLE_BACK_DELETE = 8;
    /** Back, title and a collect (favourite) button on the right. */
    public static final int STYLE_BACK_COLLECT = 9;
    /** The plain return icon, title and a people button on the right. */
    public static final int STYLE_RETURN_PEOPLE = 10;
    /** Back, title and one text button (ib_bottom_right) in the extra row. */
    public static final int STYLE_COMBINED_TEXT_BUTTONS = 11;
    /** Back, title and a more-functions button on the right. */
    public static final int STYLE_BACK_MORE = 12;
    /** Back, title and a share button on the right. */
    public static final int STYLE_BACK_SHARE = 13;
    /** Back, title and a people button on the right. */
    public static final int STYLE_BACK_PEOPLE = 14;

    /** A bar with the back button only, for screens that drop their menu. */
    public static final int PLAIN = STYLE_BACK;

    // Styles that TitleBarBackListener names but TitleBar does not build: a bar set to one of
    // these keeps the layout as inflated.
    public static final int STYLE_BACK_SEARCH = 15;
    public static final int STYLE_BACK_TEXT_BUTTON = 16;
    public static final int STYLE_BACK_IMAGE_BUTTON = 17;
    public static final int STYLE_BACK_TABS = 18;
    public static final int STYLE_BACK_CART = 19;
    public static final int STYLE_BACK_TWO_BUTTONS = 20;
    public static final int STYLE_BACK_EDIT = 21;
    public static final int STYLE_BACK_FILTER = 22;
    public static final int STYLE_BACK_MENU = 23;
    public static final int STYLE_BACK_LOCATION = 24;

    private TitleBarStyle() {
    }
}
