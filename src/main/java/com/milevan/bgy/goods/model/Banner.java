package com.milevan.bgy.goods.model;

import com.milevan.bgy.soap.model.UserAccount;

/**
 * The butler card of the butler screens: an AccountInfo, plus the avatar that the message board
 * shows on every row, which is the butler's picture (thumbnail).
 */
public class Banner extends AccountInfo {

    public String avatar;

    public Banner(UserAccount item) {
        super(item);
        this.avatar = thumbnail;
    }
}
