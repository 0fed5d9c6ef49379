/*
 * Four feedback type codes, numbered in declaration order from the shared AppConfig.enumCounter
 * when the class initializes.
 */
package com.milevan.bgy.base;

/** 反馈类型
 */
public class FeedbackType {

    public final static int SUGGESTION = AppConfig.enumCounter++;
    public final static int COMPLAINT = AppConfig.enumCounter++;
    public final static int PRAISE = AppConfig.enumCounter++;
    public final static int OTHER = AppConfig.enumCounter++;

}
