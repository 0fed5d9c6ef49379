// Stand-in for SimonVT's MenuDrawer library (net.simonvt.menudrawer): the edges a drawer can sit at.
package net.simonvt.menudrawer;

/**
 * The edge of the window that the menu comes out of.
 */
public enum Position {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
