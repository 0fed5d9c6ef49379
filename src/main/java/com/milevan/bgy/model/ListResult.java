/*
 * Holds a list of strings and a label next to the inherited code.
 */
package com.milevan.bgy.model;

import java.util.ArrayList;

public class ListResult extends BaseResponse {
    public ArrayList<String> items;
    public String label;

    public ListResult(int code) {
        super(code);
    }
}
