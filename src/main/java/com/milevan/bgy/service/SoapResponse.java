/*
 * Holds the outcome of one SOAP call: the raw body bytes and a status string that stays -1 unless
 * SoapClient stores a non-200 HTTP code.
 */
package com.milevan.bgy.service;

public class SoapResponse {
    private byte[] mContent = null;
    private String mStatus = "-1";
    private String mErrorMessage = null;
    private String mDescription = "";
    private int mErrorCode = 0;
    private int mFlags = 0;

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setContent(byte[] content) {
        this.mContent = content;
    }

    public byte[] getContent() {
        // Returns the stored array itself, or null when no body was set.
        return mContent != null ? mContent : null;
    }
}
