/*
 * Holds a title, content and a date kept as plain text.
 */
package com.milevan.bgy.model;

public class NoticeInfo extends BaseResponse {
    public String title;
    public String content;
    public String date;

    public NoticeInfo(int code) {
        super(code);
    }
}
