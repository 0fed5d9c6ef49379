package com.milevan.bgy.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * 收藏记录: one favourite of the owner ("collectdto"); goodsDto is the goods collected.
 */
public class GoodsRecord implements KvmSerializable {

    public GoodsDto goodsDto;

    public GoodsRecord() {
    }

    /**
     * A null src, or no GoodsDto element, leaves goodsDto null; a nil GoodsDto gives an empty one.
     */
    public GoodsRecord(SoapObject src) {
        if (src == null) {
            return;
        }
        if (src.hasProperty("GoodsDto")) {
            // A complex element is expected: it is cast without a type test, and a nil one
            // gives an empty GoodsDto.
            SoapObject j = (SoapObject) src.getProperty("GoodsDto");
            this.goodsDto = new GoodsDto(j);
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return goodsDto;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The names are the element names the constructor reads at the same index.
        switch (index) {
        case 0:
            info.type = GoodsDto.class;
            info.name = "GoodsDto";
            break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
